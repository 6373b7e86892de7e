package com.evnelia.market;

public final class R {
    /**
     * Animation ids pack three fields: 0x7f package, 0x04 type, entry in the low bits. For example,
     * push_left_in 0x7f040003 is entry 3.
     */
    public static final class anim {
        public static final int layout_anim_cont = 0x7f040000;
        public static final int progressbar = 0x7f040001;
        public static final int progressbar_loading = 0x7f040002;
        public static final int push_left_in = 0x7f040003;
        public static final int push_left_out = 0x7f040004;
        public static final int push_right_in = 0x7f040005;
        public static final int push_right_out = 0x7f040006;
        public static final int slide_left = 0x7f040007;
        public static final int slide_right = 0x7f040008;
    }

    /**
     * Entry numbers do not follow name order. UMageList is 0x03 although its name sorts first, so look
     * arrays up by name, never by offset.
     */
    public static final class array {
        public static final int UMageList = 0x7f070003;
        public static final int UMgenderList = 0x7f070004;
        public static final int entries_list_app_limit = 0x7f070000;
        public static final int entriesvalue_list_app_limit = 0x7f070001;
        public static final int rating_text = 0x7f070002;
    }

    /**
     * iconSrc 0x7f010000 is 2130771968 in decimal, the value stored in R$styleable. Both must change
     * together.
     */
    public static final class attr {
        public static final int iconSrc = 0x7f010000;
    }

    /**
     * Color ids have type 0x08 and sixteen entries, 0x00 to 0x0f, out of name order: solid_red is 0x00
     * and comment_reply 0x0d. These static final ints are inlined into callers, so callers must be
     * recompiled whenever a value changes.
     */
    public static final class color {
        public static final int comment_reply = 0x7f08000d;
        public static final int hint_foreground_light = 0x7f080005;
        public static final int list_item_background = 0x7f08000e;
        public static final int loading_line = 0x7f08000b;
        public static final int perms_dangerous_grp_color = 0x7f080007;
        public static final int perms_dangerous_perm_color = 0x7f080008;
        /**
         * The same name is also a drawable, 0x7f020094. The type byte differs, 0x08 against 0x02, so
         * the two are not interchangeable.
         */
        public static final int search_tag = 0x7f08000c;
        public static final int shadow = 0x7f080004;
        public static final int silver_grey = 0x7f080006;
        public static final int solid_blue = 0x7f080001;
        public static final int solid_green = 0x7f080002;
        public static final int solid_red = 0x7f080000;
        public static final int solid_yellow = 0x7f080003;
        public static final int title_background = 0x7f080009;
        public static final int toolbar_tabtitle_unselected = 0x7f08000f;
        public static final int view_background = 0x7f08000a;
    }

    /**
     * Drawable ids have type 0x02. Every field is a compile-time constant copied into the code that
     * uses it, so a stale caller keeps the old number after this class changes. Resource numbering can
     * shift between builds, so refer to entries by name only.
     */
    public static final class drawable {
        public static final int about = 0x7f020000;
        public static final int about_logo = 0x7f020001;
        public static final int account2 = 0x7f020002;
        public static final int asset_detail = 0x7f020003;
        public static final int backgroud_opration_all = 0x7f020004;
        public static final int banner_bg = 0x7f020005;
        public static final int banner_bg_tile = 0x7f020006;
        public static final int banner_item_bg = 0x7f020007;
        public static final int banner_item_bg_focused = 0x7f020008;
        public static final int banner_item_selector = 0x7f020009;
        /**
         * Fourteen entries, from red 0xc4 to cut_off_line_color 0xd1, form a run apart from the
         * name-ordered run 0x00 to 0xc3. black sits at 0xca, not between banner_item_selector and
         * bottom_strip.
         */
        public static final int black = 0x7f0200ca;
        public static final int blue = 0x7f0200c5;
        public static final int bottom_strip = 0x7f02000a;
        public static final int btn_small_normal = 0x7f02000b;
        public static final int btn_small_pressed = 0x7f02000c;
        public static final int category_item_bottomline = 0x7f02000d;
        public static final int checkbox_bkg = 0x7f02000e;
        public static final int checkbox_checked = 0x7f02000f;
        public static final int checkbox_nocheck = 0x7f020010;
        public static final int comment_item_bg = 0x7f020011;
        public static final int connecting_status = 0x7f020012;
        public static final int connecting_title = 0x7f020013;
        public static final int contact = 0x7f020014;
        /**
         * This is the last entry of the late run at 0xd1. It sorts between contact and detail_more_bg
         * by name but is numbered far above them.
         */
        public static final int cut_off_line_color = 0x7f0200d1;
        public static final int detail_more_bg = 0x7f020015;
        public static final int detail_screenshot_bg = 0x7f020016;
        public static final int divider = 0x7f020017;
        public static final int edit_text_bkg = 0x7f020018;
        public static final int expander_ic_maximized = 0x7f020019;
        public static final int expander_ic_minimized = 0x7f02001a;
        public static final int filter_button_checked = 0x7f02001b;
        public static final int filter_button_pressed = 0x7f02001c;
        public static final int filter_button_unchecked = 0x7f02001d;
        public static final int filter_button_unpressed = 0x7f02001e;
        public static final int filter_panel_bg = 0x7f02001f;
        public static final int filter_radio_button = 0x7f020020;
        public static final int focused_application_background = 0x7f020021;
        public static final int gallery_contatiner_bg = 0x7f020022;
        public static final int gengxin = 0x7f020023;
        public static final int gray = 0x7f0200c9;
        public static final int green = 0x7f0200c6;
        public static final int header_item_bg = 0x7f020024;
        public static final int highlight = 0x7f020025;
        public static final int hot = 0x7f020026;
        public static final int ic_banner = 0x7f020027;
        public static final int ic_bullet_key_permission = 0x7f020028;
        public static final int ic_category = 0x7f020029;
        public static final int ic_comment_deleted = 0x7f02002a;
        public static final int ic_downloads = 0x7f02002b;
        public static final int ic_error = 0x7f02002c;
        public static final int ic_network_error = 0x7f02002d;
        public static final int ic_new = 0x7f02002e;
        public static final int ic_rating = 0x7f02002f;
        public static final int ic_recommend = 0x7f020030;
        public static final int ic_safa = 0x7f020031;
        public static final int ic_search = 0x7f020032;
        public static final int ic_tab_category = 0x7f020033;
        /**
         * Each tab icon has a separate pressed id one entry higher, e.g. 0x33 and 0x34. ic_tab_new, at
         * 0x37, has no pressed partner, so code that adds one to get a pressed id would land on
         * ic_tab_rating.
         */
        public static final int ic_tab_category_pressed = 0x7f020034;
        public static final int ic_tab_downloads = 0x7f020035;
        public static final int ic_tab_downloads_pressed = 0x7f020036;
        public static final int ic_tab_new = 0x7f020037;
        public static final int ic_tab_rating = 0x7f020038;
        public static final int ic_tab_rating_pressed = 0x7f020039;
        public static final int ic_tab_recommend = 0x7f02003a;
        public static final int ic_tab_recommend_pressed = 0x7f02003b;
        public static final int ic_tab_search = 0x7f02003c;
        public static final int ic_tab_search_pressed = 0x7f02003d;
        public static final int ic_text_dot = 0x7f02003e;
        public static final int ic_thumbnail = 0x7f02003f;
        /**
         * The same name is a view id, 0x7f0b00ff, in R$id. The two numbers differ in type byte and are
         * not substitutes for each other.
         */
        public static final int icon = 0x7f020040;
        public static final int icon_add = 0x7f020041;
        public static final int icon_back = 0x7f020042;
        /**
         * icon_back_normal and icon_back_pressed are their own entries, 0x43 and 0x44, next to
         * icon_back at 0x42.
         */
        public static final int icon_back_normal = 0x7f020043;
        public static final int icon_back_pressed = 0x7f020044;
        public static final int icon_edit = 0x7f020045;
        public static final int icon_notifier = 0x7f020046;
        public static final int icon_share = 0x7f020047;
        public static final int icon_share_normal = 0x7f020048;
        public static final int icon_share_pressed = 0x7f020049;
        public static final int light_black = 0x7f0200cc;
        public static final int list_disable_button = 0x7f02004a;
        public static final int list_download_button = 0x7f02004b;
        public static final int list_download_button_normal = 0x7f02004c;
        public static final int list_download_button_pressed = 0x7f02004d;
        public static final int list_header_bar = 0x7f02004e;
        public static final int list_install_button_disable = 0x7f02004f;
        /**
         * This entry belongs to the late run (0xcd). It is a different resource from
         * R$color.list_item_background 0x7f08000e.
         */
        public static final int list_item_bg = 0x7f0200cd;
        public static final int list_price_button = 0x7f020050;
        public static final int list_search_box = 0x7f020051;
        public static final int list_search_icon_close = 0x7f020052;
        public static final int list_search_panel_bkg = 0x7f020053;
        public static final int list_selector = 0x7f020054;
        public static final int list_selector_grey = 0x7f020055;
        public static final int list_selector_white = 0x7f020056;
        public static final int list_update_button = 0x7f020057;
        public static final int list_update_button_normal = 0x7f020058;
        public static final int list_update_button_pressed = 0x7f020059;
        public static final int list_view_bkg = 0x7f02005a;
        /**
         * Eight frames run load1 0x5b to load8 0x62 in this build. Because numbering may move, list
         * each frame by name rather than computing load1 plus an index.
         */
        public static final int load1 = 0x7f02005b;
        public static final int load2 = 0x7f02005c;
        public static final int load3 = 0x7f02005d;
        public static final int load4 = 0x7f02005e;
        public static final int load5 = 0x7f02005f;
        public static final int load6 = 0x7f020060;
        public static final int load7 = 0x7f020061;
        public static final int load8 = 0x7f020062;
        public static final int loading_full = 0x7f020063;
        public static final int loading_full_cube = 0x7f020064;
        public static final int loading_null = 0x7f020065;
        public static final int loading_null_cube = 0x7f020066;
        public static final int mail = 0x7f020067;
        public static final int microblog = 0x7f020068;
        public static final int more_keyword = 0x7f020069;
        public static final int more_keyword_pressed = 0x7f02006a;
        public static final int more_keywords = 0x7f02006b;
        public static final int news_background = 0x7f02006c;
        public static final int news_background_res = 0x7f02006d;
        public static final int news_container_bkg = 0x7f02006e;
        public static final int news_download_bkg = 0x7f02006f;
        public static final int news_title_bkg = 0x7f020070;
        public static final int no_comment_bg = 0x7f020071;
        /**
         * old_umeng_analyse_write_feedback_normal (0x72) and umeng_analyse_write_feedback_normal
         * (0xbd) are distinct drawables. Swapping them changes which image loads.
         */
        public static final int old_umeng_analyse_write_feedback_normal = 0x7f020072;
        public static final int old_umeng_analyse_write_feedback_pressed = 0x7f020073;
        public static final int panel = 0x7f020074;
        public static final int panel2 = 0x7f020075;
        public static final int panel3 = 0x7f020076;
        public static final int panel_no_shadow = 0x7f020077;
        public static final int payment_checkbox = 0x7f020078;
        public static final int payment_radiobtn = 0x7f020079;
        public static final int popup_radiobutton_check = 0x7f02007a;
        public static final int popup_radiobutton_nocheck = 0x7f02007b;
        public static final int popup_small_bkg = 0x7f02007c;
        public static final int progress = 0x7f02007d;
        public static final int progress_null = 0x7f02007e;
        public static final int progressbar_cube = 0x7f02007f;
        public static final int progressbar_download = 0x7f020080;
        public static final int progressbar_download_bg = 0x7f020081;
        public static final int progressbar_download_bg_large = 0x7f020082;
        public static final int progressbar_download_large = 0x7f020083;
        public static final int progressbar_process = 0x7f020084;
        public static final int progressbar_process_large = 0x7f020085;
        public static final int progressbar_star = 0x7f020086;
        public static final int pure_blue = 0x7f0200cb;
        public static final int qq = 0x7f020087;
        public static final int rating_full = 0x7f020088;
        public static final int rating_half = 0x7f020089;
        public static final int rating_large_full = 0x7f02008a;
        public static final int rating_large_null = 0x7f02008b;
        public static final int rating_null = 0x7f02008c;
        public static final int ratingbar_large = 0x7f02008d;
        public static final int ratingbar_small = 0x7f02008e;
        /**
         * red starts the late run at 0xc4, followed by blue 0xc5, green 0xc6, yellow 0xc7, white 0xc8
         * and gray 0xc9.
         */
        public static final int red = 0x7f0200c4;
        public static final int report_error = 0x7f02008f;
        public static final int sad = 0x7f020090;
        public static final int screen_background_black = 0x7f0200ce;
        public static final int screenshot_pos = 0x7f020091;
        public static final int screenshot_pos_focused = 0x7f020092;
        public static final int search_pressed = 0x7f020093;
        /**
         * The same name exists in R$color as 0x7f08000c. Only this value carries the drawable type
         * byte 0x02.
         */
        public static final int search_tag = 0x7f020094;
        public static final int send_comment_tip = 0x7f020095;
        public static final int setting = 0x7f020096;
        /**
         * A view id of the same name exists, 0x7f0b00aa. Passing this drawable value to a view lookup
         * finds nothing under it.
         */
        public static final int show_icon_img = 0x7f020097;
        public static final int small_button = 0x7f020098;
        public static final int splash_bg = 0x7f020099;
        public static final int splash_logo = 0x7f02009a;
        public static final int split_bar_bg = 0x7f02009b;
        public static final int stat_notify_marketplace_update = 0x7f02009c;
        public static final int stat_sys_install_complete = 0x7f02009d;
        public static final int tab = 0x7f02009e;
        public static final int tab_selected_rounded = 0x7f02009f;
        public static final int text_field_bkg = 0x7f0200a0;
        public static final int textfield_default = 0x7f0200a1;
        public static final int textfield_pressed = 0x7f0200a2;
        public static final int toolbar_bkg = 0x7f0200a3;
        public static final int toolbar_button_big = 0x7f0200a4;
        public static final int toolbar_button_big_disable = 0x7f0200a5;
        public static final int toolbar_button_big_normal = 0x7f0200a6;
        public static final int toolbar_button_left = 0x7f0200a7;
        public static final int toolbar_button_right = 0x7f0200a8;
        public static final int top_represent = 0x7f0200a9;
        public static final int topbar = 0x7f0200aa;
        public static final int translucent_background = 0x7f0200cf;
        public static final int transparent_background = 0x7f0200d0;
        /**
         * Entries 0xab to 0xc0 hold the umeng_analyse_ and umeng_feedback_ drawables in name order,
         * ending just before update_number_bkg at 0xc1.
         */
        public static final int umeng_analyse_blank_selector = 0x7f0200ab;
        public static final int umeng_analyse_bottom_banner = 0x7f0200ac;
        public static final int umeng_analyse_dev_bubble = 0x7f0200ad;
        public static final int umeng_analyse_feedback_bar_bg = 0x7f0200ae;
        public static final int umeng_analyse_feedback_list_item = 0x7f0200af;
        public static final int umeng_analyse_feedback_list_item_pressed = 0x7f0200b0;
        public static final int umeng_analyse_feedback_list_item_selector = 0x7f0200b1;
        public static final int umeng_analyse_gradient_green = 0x7f0200b2;
        public static final int umeng_analyse_gradient_orange = 0x7f0200b3;
        public static final int umeng_analyse_gray_frame = 0x7f0200b4;
        public static final int umeng_analyse_point_new = 0x7f0200b5;
        public static final int umeng_analyse_point_normal = 0x7f0200b6;
        public static final int umeng_analyse_see_list_normal = 0x7f0200b7;
        public static final int umeng_analyse_see_list_pressed = 0x7f0200b8;
        public static final int umeng_analyse_see_list_selector = 0x7f0200b9;
        public static final int umeng_analyse_submit_selector = 0x7f0200ba;
        public static final int umeng_analyse_top_banner = 0x7f0200bb;
        public static final int umeng_analyse_user_bubble = 0x7f0200bc;
        public static final int umeng_analyse_write_feedback_normal = 0x7f0200bd;
        public static final int umeng_analyse_write_feedback_pressed = 0x7f0200be;
        public static final int umeng_analyse_write_feedback_selector = 0x7f0200bf;
        public static final int umeng_feedback_logo = 0x7f0200c0;
        public static final int update_number_bkg = 0x7f0200c1;
        public static final int vertical_bar = 0x7f0200c2;
        public static final int white = 0x7f0200c8;
        public static final int word_background = 0x7f0200c3;
        public static final int yellow = 0x7f0200c7;
        public static final int list_empty = 0x7f0200d2;
    }

    /**
     * View ids have type 0x0b and entries up to 0x0136. A lookup with an id that the inflated layout
     * does not contain returns null, so each constant must match the layout it is used with. Values
     * are inlined into callers, which need recompiling after any change.
     */
    public static final class id {
        /**
         * The five feedback-dialog ids are numbered out of name order: thankstextview 0xa3,
         * messageedittext 0xa4, addressedittext 0xa5, sendbutton 0xa6, canclebutton 0xa7.
         */
        public static final int activity_menu_feedback_addressedittext = 0x7f0b00a5;
        public static final int activity_menu_feedback_canclebutton = 0x7f0b00a7;
        public static final int activity_menu_feedback_messageedittext = 0x7f0b00a4;
        public static final int activity_menu_feedback_sendbutton = 0x7f0b00a6;
        public static final int activity_menu_feedback_thankstextview = 0x7f0b00a3;
        /**
         * app 0x101, appIcon 0x102 and app_icon 0xdd are three separate ids. appIcon and app_icon
         * differ only in spelling, yet they never match each other.
         */
        public static final int app = 0x7f0b0101;
        public static final int appIcon = 0x7f0b0102;
        public static final int app_count = 0x7f0b00df;
        public static final int app_icon = 0x7f0b00dd;
        public static final int app_name = 0x7f0b00de;
        public static final int asset_category = 0x7f0b007f;
        public static final int asset_description = 0x7f0b005a;
        public static final int asset_detail_layout = 0x7f0b003d;
        public static final int asset_info_description = 0x7f0b0039;
        public static final int asset_info_downloads_ratings_header = 0x7f0b0047;
        public static final int asset_info_gallery = 0x7f0b004a;
        public static final int asset_info_my_review = 0x7f0b005b;
        public static final int asset_info_page = 0x7f0b0025;
        public static final int asset_info_title = 0x7f0b003e;
        public static final int asset_snippet_layout = 0x7f0b006c;
        public static final int asset_snippet_preinstall_layout = 0x7f0b0073;
        public static final int asset_title = 0x7f0b0059;
        public static final int author = 0x7f0b0084;
        /**
         * The string of the same name is 0x7f09002f. Only the type byte tells a view id from a string
         * id.
         */
        public static final int back = 0x7f0b0057;
        public static final int backwardbutton = 0x7f0b00cf;
        public static final int banner = 0x7f0b0076;
        public static final int btn_add_comment = 0x7f0b008e;
        public static final int btn_ok = 0x7f0b00a1;
        public static final int btn_remove_comment = 0x7f0b008f;
        /**
         * btn_replay 0x85 and btn_reply 0x87 are different ids. A lookup with one never returns the
         * view tagged with the other.
         */
        public static final int btn_replay = 0x7f0b0085;
        public static final int btn_reply = 0x7f0b0087;
        public static final int button_area = 0x7f0b00eb;
        public static final int buttons_spacer_left = 0x7f0b002b;
        public static final int buttons_spacer_right = 0x7f0b0038;
        /**
         * cancelButton 0xb5, cancel_btn 0xb7 and cancel_button 0x04 are three distinct ids. Each finds
         * only the view declared with that exact name.
         */
        public static final int cancelButton = 0x7f0b00b5;
        public static final int cancel_btn = 0x7f0b00b7;
        public static final int cancel_button = 0x7f0b0004;
        public static final int canceldownloadbutton = 0x7f0b0032;
        /**
         * category1 to category3 are 0x0b to 0x0d in this build. Name each one rather than counting
         * from category1.
         */
        public static final int category1 = 0x7f0b000b;
        public static final int category2 = 0x7f0b000c;
        public static final int category3 = 0x7f0b000d;
        public static final int category_asset_item = 0x7f0b0078;
        public static final int category_buttons = 0x7f0b0009;
        public static final int category_gridview = 0x7f0b0081;
        public static final int category_gridview_empty = 0x7f0b0082;
        public static final int category_group = 0x7f0b000a;
        public static final int category_item_bottomline = 0x7f0b007e;
        public static final int category_item_icon = 0x7f0b0079;
        public static final int category_item_intro = 0x7f0b007b;
        public static final int category_item_title = 0x7f0b007a;
        public static final int category_item_vertialbar_left = 0x7f0b007d;
        public static final int category_item_vertialbar_right = 0x7f0b007c;
        public static final int category_name = 0x7f0b0080;
        public static final int center_text = 0x7f0b00be;
        public static final int clear_text = 0x7f0b00ef;
        public static final int comment_body = 0x7f0b0088;
        public static final int comment_error_item = 0x7f0b0083;
        public static final int comment_item = 0x7f0b008a;
        public static final int comment_main = 0x7f0b0005;
        public static final int comment_review = 0x7f0b008b;
        public static final int comment_text = 0x7f0b0008;
        public static final int comment_title = 0x7f0b0000;
        /**
         * condition1 to condition3 run 0x14 to 0x16, right after condition_group 0x13. Treat that
         * adjacency as a build result, not a rule.
         */
        public static final int condition1 = 0x7f0b0014;
        public static final int condition2 = 0x7f0b0015;
        public static final int condition3 = 0x7f0b0016;
        public static final int condition_group = 0x7f0b0013;
        public static final int contactInfo = 0x7f0b00b2;
        public static final int container = 0x7f0b0108;
        public static final int content_area = 0x7f0b00e2;
        public static final int current_action = 0x7f0b004f;
        public static final int cut_off_left = 0x7f0b00dc;
        public static final int cut_off_line = 0x7f0b00e0;
        public static final int daily_top_keywords = 0x7f0b0092;
        public static final int dangerous_perms_list = 0x7f0b001b;
        public static final int description = 0x7f0b004c;
        public static final int detail = 0x7f0b0040;
        public static final int detail_more = 0x7f0b004d;
        public static final int detail_recommend_asset_snippet_layout = 0x7f0b0020;
        public static final int detail_recommend_downloadnums = 0x7f0b0024;
        public static final int detail_recommend_more = 0x7f0b0053;
        public static final int detail_recommend_thumbnail = 0x7f0b0021;
        public static final int detail_recommend_title = 0x7f0b0023;
        public static final int detail_recommend_title_and_downloads = 0x7f0b0022;
        public static final int dialog_warning_cancelbutton = 0x7f0b00af;
        public static final int dialog_warning_okbutton = 0x7f0b00ae;
        public static final int do_search = 0x7f0b00ed;
        public static final int download_indicator = 0x7f0b0027;
        public static final int download_progress_bar = 0x7f0b0028;
        public static final int download_status = 0x7f0b0029;
        public static final int download_status_container = 0x7f0b0026;
        public static final int downloadbutton = 0x7f0b002d;
        public static final int downloads = 0x7f0b0045;
        /**
         * dummybutton 0x03 and dummybutton1 0x35 are unrelated numbers despite similar names.
         */
        public static final int dummybutton = 0x7f0b0003;
        public static final int dummybutton1 = 0x7f0b0035;
        public static final int error_content = 0x7f0b00ea;
        public static final int error_footer = 0x7f0b0069;
        public static final int error_msg = 0x7f0b006a;
        /**
         * error_type_1 to error_type_6 run 0xe4 to 0xe9 here, while the strings with the same names
         * run 0x7f090025 to 0x7f09002a. View and text ids share names but not values.
         */
        public static final int error_type_1 = 0x7f0b00e4;
        public static final int error_type_2 = 0x7f0b00e5;
        public static final int error_type_3 = 0x7f0b00e6;
        public static final int error_type_4 = 0x7f0b00e7;
        public static final int error_type_5 = 0x7f0b00e8;
        public static final int error_type_6 = 0x7f0b00e9;
        public static final int error_type_group = 0x7f0b00e3;
        public static final int featured_list_header = 0x7f0b00b8;
        public static final int feedbackInfo = 0x7f0b00b1;
        public static final int feedbackbutton = 0x7f0b0037;
        public static final int filter = 0x7f0b0012;
        public static final int filter_area = 0x7f0b00c8;
        /**
         * filter_btn1 to filter_btn3 are 0xcb to 0xcd. filter_condition_btn 0x0e and filter_toggle_btn
         * 0xc6 are separate ids.
         */
        public static final int filter_btn1 = 0x7f0b00cb;
        public static final int filter_btn2 = 0x7f0b00cc;
        public static final int filter_btn3 = 0x7f0b00cd;
        public static final int filter_condition = 0x7f0b0011;
        public static final int filter_condition_btn = 0x7f0b000e;
        public static final int filter_group = 0x7f0b00ca;
        public static final int filter_label = 0x7f0b00c9;
        public static final int filter_toggle_btn = 0x7f0b00c6;
        public static final int flipper_link = 0x7f0b00ba;
        public static final int flipper_link_title = 0x7f0b00b9;
        public static final int forwardbutton = 0x7f0b00d0;
        public static final int fullscreen_loading_indicator = 0x7f0b00bb;
        public static final int hub_listen_content = 0x7f0b00bc;
        public static final int hub_listen_title = 0x7f0b00bd;
        /**
         * R$drawable.icon 0x7f020040 shares this name. Only this value identifies a view.
         */
        public static final int icon = 0x7f0b00ff;
        public static final int image_indicator = 0x7f0b0062;
        public static final int imageview_mail = 0x7f0b009a;
        public static final int imageview_microblog = 0x7f0b009d;
        public static final int imageview_qq = 0x7f0b0097;
        public static final int imageview_single_display = 0x7f0b00f9;
        public static final int info_buttons_bar = 0x7f0b002a;
        public static final int info_description = 0x7f0b003a;
        public static final int info_downloads_count_label = 0x7f0b0048;
        public static final int info_my_rating_bar = 0x7f0b005c;
        public static final int info_my_rating_label = 0x7f0b005d;
        public static final int info_ratings_count_label = 0x7f0b0049;
        public static final int info_screenshot_th_layout_portraits = 0x7f0b003c;
        public static final int info_section_list_container = 0x7f0b0054;
        public static final int info_version_size = 0x7f0b003b;
        public static final int installbutton = 0x7f0b0030;
        public static final int installed = 0x7f0b0075;
        public static final int installingbutton = 0x7f0b0033;
        public static final int last_update = 0x7f0b0044;
        public static final int launchbutton = 0x7f0b002c;
        public static final int left_content_layout = 0x7f0b0051;
        public static final int list_empty = 0x7f0b0066;
        public static final int list_empty_text = 0x7f0b0061;
        public static final int loading_more = 0x7f0b0067;
        public static final int loading_msg = 0x7f0b0068;
        public static final int logo = 0x7f0b0094;
        public static final int message_area = 0x7f0b00b0;
        public static final int middle_space = 0x7f0b00b3;
        public static final int more_apps = 0x7f0b0055;
        public static final int navigation_buttons_bar = 0x7f0b00ce;
        /**
         * new_feature 0x133 belongs to a late group with uninstall_confirm_text 0x132, update_number
         * 0x134, week_top_keywords 0x135 and refresh_week_top 0x136. These lie outside the
         * name-ordered body.
         */
        public static final int new_feature = 0x7f0b0133;
        public static final int news_abstract = 0x7f0b00d6;
        public static final int news_content_area = 0x7f0b00d5;
        public static final int news_date = 0x7f0b00d8;
        public static final int news_download_item = 0x7f0b0106;
        public static final int news_pos = 0x7f0b00d3;
        public static final int news_recommend_title = 0x7f0b00d1;
        public static final int news_state = 0x7f0b00d7;
        public static final int news_title = 0x7f0b00d4;
        public static final int news_title_area = 0x7f0b00d2;
        public static final int news_visit = 0x7f0b00d9;
        public static final int no_permissions = 0x7f0b001a;
        /**
         * no_results_suggestion1 to no_results_suggestion3 are 0xf2 to 0xf4. The strings
         * search_suggestion1 to search_suggestion3 are different resources of another type.
         */
        public static final int no_results_suggestion1 = 0x7f0b00f2;
        public static final int no_results_suggestion2 = 0x7f0b00f3;
        public static final int no_results_suggestion3 = 0x7f0b00f4;
        public static final int no_results_suggestions_header = 0x7f0b00f1;
        public static final int no_results_title = 0x7f0b00f0;
        public static final int non_dangerous_perms_list = 0x7f0b001f;
        public static final int not_install = 0x7f0b008d;
        public static final int notification = 0x7f0b0104;
        /**
         * okButton 0xb4, ok_button 0x02 and ok_panel 0x01 are distinct. Changing a layout tag from one
         * spelling to another breaks lookups that use the other.
         */
        public static final int okButton = 0x7f0b00b4;
        public static final int ok_button = 0x7f0b0002;
        public static final int ok_panel = 0x7f0b0001;
        public static final int operation = 0x7f0b0072;
        /**
         * operation1 0x70 and operation2 0x71 come before operation 0x72, so the plain name is not
         * entry zero of the group.
         */
        public static final int operation1 = 0x7f0b0070;
        public static final int operation2 = 0x7f0b0071;
        public static final int operation_button = 0x7f0b0010;
        public static final int operation_panel = 0x7f0b000f;
        public static final int pause_btn = 0x7f0b00b6;
        public static final int perm_icon = 0x7f0b0017;
        public static final int permission_group = 0x7f0b0018;
        public static final int permission_list = 0x7f0b0019;
        public static final int permissions_section = 0x7f0b0090;
        /**
         * progress1 to progress5 run 0xfa to 0xfe, with progress_bar 0xbf and progress_text 0x103
         * apart from them.
         */
        public static final int progress1 = 0x7f0b00fa;
        public static final int progress2 = 0x7f0b00fb;
        public static final int progress3 = 0x7f0b00fc;
        public static final int progress4 = 0x7f0b00fd;
        public static final int progress5 = 0x7f0b00fe;
        public static final int progress_bar = 0x7f0b00bf;
        public static final int progress_text = 0x7f0b0103;
        public static final int promotion = 0x7f0b004b;
        public static final int rating = 0x7f0b0043;
        public static final int rating_bar = 0x7f0b0006;
        public static final int rating_indicator = 0x7f0b0007;
        public static final int rating_number = 0x7f0b0046;
        /**
         * rating_numbers 0x107 and rating_number 0x46 differ by one letter and are unrelated ids.
         */
        public static final int rating_numbers = 0x7f0b0107;
        public static final int recommend_app_layout = 0x7f0b0050;
        public static final int refresh_daily_top = 0x7f0b0093;
        public static final int refresh_week_top = 0x7f0b0136;
        public static final int relative_app_gallery_loading_indicator = 0x7f0b004e;
        public static final int relativelayout_mail = 0x7f0b0099;
        public static final int relativelayout_microblog = 0x7f0b009c;
        public static final int relativelayout_qq = 0x7f0b0096;
        public static final int reply_comment_list_item = 0x7f0b00e1;
        public static final int reply_container = 0x7f0b0089;
        public static final int reportErrorbutton = 0x7f0b0036;
        public static final int retry_button = 0x7f0b006b;
        public static final int right_content_layout = 0x7f0b0052;
        public static final int screen_gallery = 0x7f0b005f;
        public static final int screenshort = 0x7f0b0065;
        public static final int scrollview_feedback = 0x7f0b00a2;
        public static final int search_bar = 0x7f0b00ec;
        public static final int search_page = 0x7f0b00f5;
        public static final int search_scroll = 0x7f0b00f6;
        public static final int search_tags = 0x7f0b00f7;
        public static final int search_text = 0x7f0b00ee;
        public static final int security_settings_list = 0x7f0b0091;
        public static final int select_status = 0x7f0b0074;
        public static final int selectallbutton = 0x7f0b00da;
        public static final int selectbutton = 0x7f0b002f;
        public static final int selectnonebutton = 0x7f0b00db;
        public static final int send_mail = 0x7f0b0056;
        public static final int shafa = 0x7f0b008c;
        public static final int share = 0x7f0b0058;
        public static final int show_icon_btn_left = 0x7f0b00ac;
        public static final int show_icon_btn_right = 0x7f0b00ad;
        public static final int show_icon_img = 0x7f0b00aa;
        public static final int show_icon_msg_1 = 0x7f0b00a8;
        public static final int show_icon_msg_2 = 0x7f0b00a9;
        public static final int show_icon_msg_3 = 0x7f0b00ab;
        public static final int show_more = 0x7f0b001c;
        public static final int show_more_icon = 0x7f0b001d;
        public static final int show_more_text = 0x7f0b001e;
        public static final int size = 0x7f0b0041;
        public static final int sub_content_wording = 0x7f0b0105;
        public static final int sub_picture_image = 0x7f0b0109;
        public static final int sub_title_content = 0x7f0b010b;
        public static final int sub_title_id = 0x7f0b010a;
        /**
         * tab1 to tab3 are 0xc3 to 0xc5, directly after tabs 0xc2. Only their names guarantee which
         * tab a lookup returns.
         */
        public static final int tab1 = 0x7f0b00c3;
        public static final int tab2 = 0x7f0b00c4;
        public static final int tab3 = 0x7f0b00c5;
        public static final int tab_header = 0x7f0b00c1;
        public static final int tab_icon = 0x7f0b010d;
        public static final int tab_label = 0x7f0b010c;
        public static final int tab_tag = 0x7f0b0077;
        public static final int tab_title = 0x7f0b010e;
        public static final int tabs = 0x7f0b00c2;
        public static final int text = 0x7f0b0100;
        public static final int textview2_feedback_mail = 0x7f0b009b;
        public static final int textview2_feedback_microblog = 0x7f0b009e;
        public static final int textview2_feedback_qq = 0x7f0b0098;
        public static final int textview_single_display = 0x7f0b00f8;
        public static final int thumbnail = 0x7f0b003f;
        public static final int time = 0x7f0b0086;
        public static final int title = 0x7f0b006e;
        public static final int title_and_author = 0x7f0b006d;
        /**
         * Entries 0x110 to 0x131 hold the umeng_analyse_ view ids. Numbering inside the group does not
         * follow name order, e.g. rootId 0x12b but appIcon 0x111.
         */
        public static final int umeng_analyse_app = 0x7f0b0110;
        public static final int umeng_analyse_appIcon = 0x7f0b0111;
        public static final int umeng_analyse_atomLinearLayout = 0x7f0b0117;
        public static final int umeng_analyse_atom_left_margin = 0x7f0b0118;
        public static final int umeng_analyse_atom_right_margin = 0x7f0b011c;
        public static final int umeng_analyse_atomtxt = 0x7f0b011a;
        public static final int umeng_analyse_bottom_sub = 0x7f0b011e;
        public static final int umeng_analyse_btnSendFb = 0x7f0b0120;
        public static final int umeng_analyse_bubble = 0x7f0b0119;
        public static final int umeng_analyse_description = 0x7f0b0115;
        public static final int umeng_analyse_dev_reply = 0x7f0b0125;
        public static final int umeng_analyse_editTxtFb = 0x7f0b011f;
        public static final int umeng_analyse_exitBtn = 0x7f0b0129;
        public static final int umeng_analyse_feedback_age_spinner = 0x7f0b012f;
        public static final int umeng_analyse_feedback_content = 0x7f0b012e;
        public static final int umeng_analyse_feedback_conversation_title = 0x7f0b011d;
        public static final int umeng_analyse_feedback_gender_spinner = 0x7f0b0130;
        public static final int umeng_analyse_feedback_see_list_btn = 0x7f0b012d;
        public static final int umeng_analyse_feedback_submit = 0x7f0b0131;
        public static final int umeng_analyse_feedback_umeng_title = 0x7f0b012c;
        public static final int umeng_analyse_feedbackpreview = 0x7f0b0124;
        public static final int umeng_analyse_imgBtn_submitFb = 0x7f0b0122;
        public static final int umeng_analyse_new_dev_reply_box = 0x7f0b0128;
        public static final int umeng_analyse_new_reply_alert_title = 0x7f0b0127;
        public static final int umeng_analyse_new_reply_notifier = 0x7f0b0123;
        public static final int umeng_analyse_notification = 0x7f0b0113;
        public static final int umeng_analyse_progress_bar = 0x7f0b0116;
        public static final int umeng_analyse_progress_text = 0x7f0b0112;
        public static final int umeng_analyse_rootId = 0x7f0b012b;
        public static final int umeng_analyse_see_detail_btn = 0x7f0b012a;
        public static final int umeng_analyse_stateOrTime = 0x7f0b011b;
        public static final int umeng_analyse_state_or_date = 0x7f0b0126;
        public static final int umeng_analyse_title = 0x7f0b0114;
        public static final int umeng_analyse_um_feedbacklist_title = 0x7f0b0121;
        public static final int uninstall_confirm_text = 0x7f0b0132;
        public static final int uninstallbutton = 0x7f0b0031;
        public static final int unselectbutton = 0x7f0b0034;
        public static final int update_all_btn = 0x7f0b00c7;
        /**
         * R$layout.update_number 0x7f03005f shares this name. A layout value passed to a view lookup,
         * or the reverse, finds nothing.
         */
        public static final int update_number = 0x7f0b0134;
        public static final int update_number_viewstub = 0x7f0b010f;
        public static final int update_time = 0x7f0b006f;
        public static final int updatebutton = 0x7f0b002e;
        public static final int version = 0x7f0b0042;
        public static final int version_code = 0x7f0b0095;
        public static final int viewflipper_introduction = 0x7f0b00c0;
        public static final int warning_content_section = 0x7f0b009f;
        public static final int warning_desc = 0x7f0b00a0;
        /**
         * week_top_keywords 0x135 and daily_top_keywords 0x92 are far apart in numbering, as are
         * refresh_week_top 0x136 and refresh_daily_top 0x93.
         */
        public static final int week_top_keywords = 0x7f0b0135;
        public static final int dialog_title = 0x7f0b0137;
        public static final int dialog_btn_close = 0x7f0b0138;
        public static final int status_text = 0x7f0b0139;
        public static final int buttons_panel = 0x7f0b013a;
        public static final int action_button = 0x7f0b013b;
        public static final int list_empty_hint = 0x7f0b013c;
        public static final int list_empty_icon = 0x7f0b013d;
        public static final int root_view_empty = 0x7f0b013e;
        public static final int button_clear = 0x7f0b013f;
        public static final int hint_manager_update = 0x7f0b0140;
        public static final int list_item_bg = 0x7f0b0141;
        public static final int list_item_logo = 0x7f0b0142;
        public static final int list_item_file_name = 0x7f0b0143;
        public static final int list_item_app_size = 0x7f0b0144;
        public static final int list_item_install = 0x7f0b0145;
        public static final int list_item_star = 0x7f0b0146;
        public static final int list_item_category = 0x7f0b0147;
        public static final int list_item_backup = 0x7f0b0148;
        public static final int list_item_delete = 0x7f0b0149;
        public static final int tv_traffic_warning = 0x7f0b014a;
        public static final int button_traffic_warning_confirm = 0x7f0b014b;
        public static final int button_traffic_warning_cancel = 0x7f0b014c;
    }

    /**
     * Layout ids have type 0x03 and entries 0x00 to 0x60 (97 layouts). In this build the entries
     * follow name order, so inserting a name can renumber every later entry. Callers compiled against
     * old values then inflate the wrong layout.
     */
    public static final class layout {
        public static final int add_comment_activity = 0x7f030000;
        public static final int app_manage_tab = 0x7f030001;
        public static final int app_permission_item = 0x7f030002;
        public static final int app_perms_summary = 0x7f030003;
        public static final int asset_browser_tab = 0x7f030004;
        public static final int asset_grid_snippet = 0x7f030005;
        public static final int asset_info = 0x7f030006;
        public static final int asset_info_description = 0x7f030007;
        public static final int asset_info_detail = 0x7f030008;
        public static final int asset_info_downloads_ratings_header = 0x7f030009;
        public static final int asset_info_gallery = 0x7f03000a;
        public static final int asset_info_header = 0x7f03000b;
        public static final int asset_info_header_preinstall = 0x7f03000c;
        public static final int asset_info_my_review = 0x7f03000d;
        /**
         * asset_info_screenshort, asset_info_screenshort_full and asset_info_screenshort_item are
         * three layouts at 0x0e to 0x10. The spelling must match exactly.
         */
        public static final int asset_info_screenshort = 0x7f03000e;
        public static final int asset_info_screenshort_full = 0x7f03000f;
        public static final int asset_info_screenshort_item = 0x7f030010;
        public static final int asset_list = 0x7f030011;
        /**
         * asset_list_footer 0x12 and asset_list_footer2 0x13 are separate layouts, not one layout with
         * two ids.
         */
        public static final int asset_list_footer = 0x7f030012;
        public static final int asset_list_footer2 = 0x7f030013;
        public static final int asset_list_snippet = 0x7f030014;
        public static final int asset_list_snippet_preinstall = 0x7f030015;
        public static final int asset_thumbnail = 0x7f030016;
        public static final int banner = 0x7f030017;
        public static final int bottom_tab_indicator = 0x7f030018;
        public static final int categories_with_apps_gridview_item = 0x7f030019;
        public static final int categories_with_apps_list_item = 0x7f03001a;
        public static final int category_grid = 0x7f03001b;
        public static final int comment_error_list_item = 0x7f03001c;
        public static final int comment_list_item = 0x7f03001d;
        public static final int comment_review_header = 0x7f03001e;
        public static final int comments_activity = 0x7f03001f;
        public static final int common_apps_list = 0x7f030020;
        public static final int confirm_permissions = 0x7f030021;
        public static final int daily_top_header = 0x7f030022;
        public static final int dialog_about = 0x7f030023;
        public static final int dialog_download_warning = 0x7f030024;
        public static final int dialog_feedback = 0x7f030025;
        public static final int dialog_notmarket_warning = 0x7f030026;
        public static final int dialog_showicon = 0x7f030027;
        public static final int dialog_traffic_warning = 0x7f030028;
        public static final int dialog_warning = 0x7f030029;
        public static final int dlg_exit_confirm = 0x7f03002a;
        public static final int downloading_item = 0x7f03002b;
        public static final int featured_list_header = 0x7f03002c;
        public static final int flipper_lastview = 0x7f03002d;
        public static final int fullscreen_loading_indicator = 0x7f03002e;
        public static final int hub_listen = 0x7f03002f;
        public static final int install_progress = 0x7f030030;
        public static final int introduction_activity = 0x7f030031;
        public static final int main = 0x7f030032;
        public static final int manager_list_activity = 0x7f030033;
        public static final int news_content = 0x7f030034;
        public static final int news_content_header = 0x7f030035;
        public static final int news_content_item = 0x7f030036;
        public static final int news_list_item = 0x7f030037;
        public static final int news_title = 0x7f030038;
        public static final int nothing = 0x7f030039;
        public static final int preinstall = 0x7f03003a;
        public static final int ratings_with_apps_by_category = 0x7f03003b;
        public static final int relative_app_header = 0x7f03003c;
        public static final int relative_app_item_view = 0x7f03003d;
        public static final int reply_comment_activity = 0x7f03003e;
        public static final int reply_comment_list_item = 0x7f03003f;
        public static final int report_error_activity = 0x7f030040;
        /**
         * View id search_bar 0x7f0b00ec shares this name. Inflating needs this value, and finding the
         * view needs the id value.
         */
        public static final int search_bar = 0x7f030041;
        public static final int search_more_apps_results = 0x7f030042;
        public static final int search_no_results = 0x7f030043;
        public static final int search_page = 0x7f030044;
        public static final int search_results = 0x7f030045;
        public static final int single_display = 0x7f030046;
        public static final int splash_activity = 0x7f030047;
        public static final int status_bar_latest_event_content = 0x7f030048;
        public static final int status_bar_ongoing_event_progress_bar = 0x7f030049;
        public static final int sub_content = 0x7f03004a;
        public static final int sub_download = 0x7f03004b;
        public static final int sub_picture = 0x7f03004c;
        public static final int sub_title = 0x7f03004d;
        public static final int tab_indicator = 0x7f03004e;
        public static final int tab_main_indicator = 0x7f03004f;
        public static final int text_tab_indicator = 0x7f030050;
        public static final int title_category = 0x7f030051;
        /**
         * Entries 0x52 to 0x5a hold the umeng_analyse_ layouts in name order, between title_category
         * 0x51 and uninstall_confirm 0x5b.
         */
        public static final int umeng_analyse_download_notification = 0x7f030052;
        public static final int umeng_analyse_feedback_atom = 0x7f030053;
        public static final int umeng_analyse_feedback_conversation = 0x7f030054;
        public static final int umeng_analyse_feedback_conversation_item = 0x7f030055;
        public static final int umeng_analyse_feedback_conversations = 0x7f030056;
        public static final int umeng_analyse_feedback_conversations_item = 0x7f030057;
        public static final int umeng_analyse_feedback_list_item = 0x7f030058;
        public static final int umeng_analyse_new_reply_alert_dialog = 0x7f030059;
        public static final int umeng_analyse_send_feedback = 0x7f03005a;
        public static final int uninstall_confirm = 0x7f03005b;
        public static final int uninstall_progress = 0x7f03005c;
        public static final int update_content = 0x7f03005d;
        public static final int update_list = 0x7f03005e;
        /**
         * This name also appears as a view id, 0x7f0b0134, and drawable update_number_bkg is
         * 0x7f0200c1. The three are not interchangeable.
         */
        public static final int update_number = 0x7f03005f;
        public static final int week_top_header = 0x7f030060;
        public static final int search_tab = 0x7f030061;
        public static final int listitem_app_content = 0x7f030062;
    }

    /**
     * The only raw resource: type 0x06, entry 0. This value is what a raw-resource reader such as
     * openRawResource expects.
     */
    public static final class raw {
        public static final int mystore = 0x7f060000;
    }

    /**
     * String ids have type 0x09 and entries up to 0x191. Numbering does not follow name order, so each
     * string must be referenced by its own constant, never by offset from a neighbour. Values are
     * inlined into callers.
     */
    public static final class string {
        /**
         * The MENU_ strings run setting 0xbb, account 0xbc, feedback 0xbd, about 0xbe, which is not
         * name order. MENU_FEEDBACK and menu_feedback 0x148 differ only in case and are different
         * strings.
         */
        public static final int MENU_ABOUT = 0x7f0900be;
        public static final int MENU_ACCOUNT = 0x7f0900bc;
        public static final int MENU_FEEDBACK = 0x7f0900bd;
        public static final int MENU_SETTING = 0x7f0900bb;
        /**
         * The UM strings occupy 0x171 to 0x191, the highest entries, out of name order.
         * UMEmptyFbNotAllowed is 0x171 while UMAppUpdate is 0x18d.
         */
        public static final int UMAppUpdate = 0x7f09018d;
        public static final int UMBreak_Network = 0x7f090188;
        public static final int UMContentTooLong = 0x7f090172;
        public static final int UMDeleteFeedback = 0x7f090182;
        public static final int UMDeleteMsg = 0x7f090184;
        public static final int UMDeleteThread = 0x7f090180;
        public static final int UMDialog_InstallAPK = 0x7f090191;
        public static final int UMEmptyFbNotAllowed = 0x7f090171;
        public static final int UMFbList_ListItem_State_Fail = 0x7f090175;
        public static final int UMFbList_ListItem_State_ReSend = 0x7f090173;
        public static final int UMFbList_ListItem_State_Sending = 0x7f090174;
        public static final int UMFb_Atom_State_Resend = 0x7f090177;
        public static final int UMFb_Atom_State_Sending = 0x7f090176;
        public static final int UMFeedbackContent = 0x7f09017c;
        public static final int UMFeedbackConversationTitle = 0x7f09017a;
        public static final int UMFeedbackListTitle = 0x7f090179;
        public static final int UMFeedbackSummit = 0x7f09017d;
        public static final int UMFeedbackTitle = 0x7f09017b;
        public static final int UMFeedbackUmengTitle = 0x7f090178;
        public static final int UMGprsCondition = 0x7f09018b;
        public static final int UMNewReplyAlertTitle = 0x7f09017f;
        public static final int UMNewReplyFlick = 0x7f090185;
        public static final int UMNewReplyHint = 0x7f090187;
        public static final int UMNewReplyTitle = 0x7f090186;
        public static final int UMNewVersion = 0x7f09018a;
        public static final int UMNotNow = 0x7f09018f;
        public static final int UMResendFeedback = 0x7f090183;
        public static final int UMToast_IsUpdating = 0x7f090190;
        public static final int UMUpdateNow = 0x7f09018c;
        public static final int UMUpdateTitle = 0x7f090189;
        public static final int UMUpdatingNow = 0x7f09018e;
        public static final int UMViewFeedback = 0x7f090181;
        public static final int UMViewThread = 0x7f09017e;
        public static final int about_developer = 0x7f090085;
        public static final int activity_feedback_title = 0x7f090149;
        public static final int add_comment = 0x7f09005d;
        public static final int all = 0x7f090037;
        public static final int all_comment = 0x7f09005f;
        /**
         * This toggle setting has three strings, and _on (0xd4) is numbered below _off (0xd5). The
         * same holds for buffer_icons, display_icons, create_evnelia_shortcut and
         * send_install_log.
         */
        public static final int allow_without_wifi = 0x7f0900d3;
        public static final int allow_without_wifi_off = 0x7f0900d5;
        public static final int allow_without_wifi_on = 0x7f0900d4;
        public static final int always_alert = 0x7f09007e;
        public static final int anonymous = 0x7f090082;
        public static final int apk_is_downloading = 0x7f09014b;
        public static final int apk_not_exist = 0x7f090145;
        public static final int apk_parser_error = 0x7f090146;
        public static final int app = 0x7f090035;
        public static final int app_by_all = 0x7f090038;
        public static final int app_by_hotapp = 0x7f09003a;
        public static final int app_by_hotgame = 0x7f090039;
        public static final int app_comment = 0x7f09004a;
        public static final int app_detail = 0x7f090048;
        public static final int app_downloading = 0x7f090062;
        public static final int app_downloading_ext = 0x7f090063;
        public static final int app_limit = 0x7f0900d6;
        public static final int app_limit_summary = 0x7f0900d7;
        public static final int app_manage = 0x7f090113;
        public static final int app_manage_installed = 0x7f090116;
        public static final int app_manage_update = 0x7f090117;
        /**
         * app_name holds entry 0, 0x7f090000.
         */
        public static final int app_name = 0x7f090000;
        public static final int app_not_found_dlg_text = 0x7f0900b2;
        public static final int app_not_found_dlg_title = 0x7f0900b1;
        public static final int app_trace_setting = 0x7f09015a;
        public static final int app_trace_setting_title = 0x7f09015b;
        public static final int app_unit = 0x7f09001c;
        public static final int appstatus_downloading = 0x7f09010f;
        public static final int asset_info_title = 0x7f09000c;
        public static final int auto_update = 0x7f0900d1;
        public static final int back = 0x7f09002f;
        public static final int backup = 0x7f090126;
        public static final int backup_manage = 0x7f090115;
        public static final int backup_manage_backuped = 0x7f090125;
        public static final int backup_manage_to_backup = 0x7f090124;
        public static final int backup_size_unenough = 0x7f09012d;
        public static final int backward = 0x7f090074;
        public static final int btn_add_comment = 0x7f0900fa;
        public static final int btn_backuping = 0x7f090135;
        public static final int btn_clean_downloaded = 0x7f09014c;
        public static final int btn_continue = 0x7f090134;
        public static final int btn_edit_settings = 0x7f0900f6;
        public static final int btn_pause = 0x7f090133;
        public static final int btn_remove_comment = 0x7f0900fc;
        public static final int btn_reply = 0x7f090100;
        public static final int btn_report_error = 0x7f0900fb;
        /**
         * buffer_icons_on is 0xcf and buffer_icons_off 0xd0; the base name is one below, at 0xce.
         */
        public static final int buffer_icons = 0x7f0900ce;
        public static final int buffer_icons_off = 0x7f0900d0;
        public static final int buffer_icons_on = 0x7f0900cf;
        public static final int buy = 0x7f090070;
        public static final int cancel = 0x7f09007a;
        /**
         * cancel_download 0x7c and canceldownload 0x71 are two distinct strings.
         */
        public static final int cancel_download = 0x7f09007c;
        public static final int canceldownload = 0x7f090071;
        public static final int cancle_ignore = 0x7f09015e;
        public static final int card_no_empty = 0x7f090032;
        public static final int choose_error_type = 0x7f09002b;
        public static final int click_to_install = 0x7f090015;
        public static final int click_to_install_btn = 0x7f090016;
        public static final int comment = 0x7f090081;
        public static final int comment_hint = 0x7f090019;
        public static final int contact_info_hint = 0x7f09013b;
        public static final int continue_download = 0x7f09007b;
        /**
         * _on 0xe1 and _off 0xe2 follow the base entry 0xe0.
         */
        public static final int create_evnelia_shortcut = 0x7f0900e0;
        public static final int create_evnelia_shortcut_off = 0x7f0900e2;
        public static final int create_evnelia_shortcut_on = 0x7f0900e1;
        public static final int daily_recommend = 0x7f09004f;
        public static final int daily_search = 0x7f090050;
        public static final int daily_top_keywords = 0x7f09004d;
        public static final int data_clean = 0x7f0900ca;
        public static final int data_clean2 = 0x7f0900da;
        public static final int data_clean_dialog_message = 0x7f0900dc;
        public static final int data_clean_finish = 0x7f0900dd;
        public static final int data_clean_summary = 0x7f0900db;
        public static final int data_unready = 0x7f09014a;
        public static final int date = 0x7f090043;
        public static final int day_before = 0x7f0900a9;
        public static final int default_permission_group = 0x7f09008f;
        public static final int delete = 0x7f090127;
        public static final int deleteapkfile = 0x7f090075;
        public static final int deleting_comment = 0x7f09001f;
        public static final int description = 0x7f09000e;
        public static final int dialog_btn_cleanAll = 0x7f090150;
        public static final int dialog_btn_cleanRepeat = 0x7f09014f;
        public static final int dialog_feedback = 0x7f0900bf;
        public static final int dialog_msg_cleanpkg = 0x7f09014e;
        public static final int dialog_title_cleanpkg = 0x7f09014d;
        public static final int disable_permission_alert = 0x7f0900e6;
        /**
         * display_icons_on 0xcc and display_icons_off 0xcd follow the base 0xcb.
         */
        public static final int display_icons = 0x7f0900cb;
        public static final int display_icons_off = 0x7f0900cd;
        public static final int display_icons_on = 0x7f0900cc;
        public static final int dlg_msg_signature = 0x7f090109;
        public static final int dlg_msg_signature_system_app = 0x7f090144;
        public static final int dlg_msg_uninstall = 0x7f090137;
        public static final int dlg_ok = 0x7f0900b0;
        public static final int download = 0x7f09006c;
        public static final int download_begin = 0x7f0900a2;
        public static final int download_complete = 0x7f0900a3;
        public static final int download_error = 0x7f0900a4;
        public static final int download_error_no_wifi = 0x7f0900d8;
        public static final int download_error_package_too_large = 0x7f0900d9;
        public static final int download_manage = 0x7f090114;
        public static final int download_manage_downloaded = 0x7f09012f;
        public static final int download_manage_downloading = 0x7f09012e;
        public static final int download_settings = 0x7f0900c9;
        public static final int downloading = 0x7f0900a1;
        /**
         * The downlods group runs 0x3b to 0x40 in the order downlods, downlods_, downlods_about,
         * downlods_morethan, downlods_tenthousand, downlods_end. downlods_end sorts before
         * downlods_morethan but is numbered after it.
         */
        public static final int downlods = 0x7f09003b;
        public static final int downlods_ = 0x7f09003c;
        public static final int downlods_about = 0x7f09003d;
        public static final int downlods_end = 0x7f090040;
        public static final int downlods_morethan = 0x7f09003e;
        public static final int downlods_tenthousand = 0x7f09003f;
        public static final int edit_comment = 0x7f09005e;
        public static final int empty = 0x7f090008;
        public static final int enable_permission_alert = 0x7f0900e5;
        public static final int error_password = 0x7f090031;
        /**
         * error_type_1 to error_type_6 are 0x25 to 0x2a, just after error_type_title 0x24. The view
         * ids with the same names live in R$id under type 0x0b.
         */
        public static final int error_type_1 = 0x7f090025;
        public static final int error_type_2 = 0x7f090026;
        public static final int error_type_3 = 0x7f090027;
        public static final int error_type_4 = 0x7f090028;
        public static final int error_type_5 = 0x7f090029;
        public static final int error_type_6 = 0x7f09002a;
        public static final int error_type_title = 0x7f090024;
        public static final int exit = 0x7f09016f;
        public static final int exit_dlg_msg = 0x7f090057;
        public static final int exit_dlg_title = 0x7f090056;
        public static final int feedback = 0x7f09013a;
        public static final int feedback_hint = 0x7f09013c;
        public static final int feedback_mail1 = 0x7f0900c2;
        public static final int feedback_mail2 = 0x7f0900c3;
        public static final int feedback_message = 0x7f090141;
        public static final int feedback_microblog1 = 0x7f0900c4;
        public static final int feedback_microblog2 = 0x7f0900c5;
        public static final int feedback_qq1 = 0x7f0900c0;
        public static final int feedback_qq2 = 0x7f0900c1;
        public static final int filter = 0x7f09011e;
        public static final int filter_all = 0x7f090123;
        public static final int filter_mem = 0x7f090122;
        public static final int filter_sd = 0x7f090121;
        public static final int forward = 0x7f090073;
        public static final int free = 0x7f090067;
        public static final int freed = 0x7f090068;
        public static final int from_future = 0x7f0900ad;
        public static final int game = 0x7f090036;
        public static final int get_app_detail_failed = 0x7f090130;
        public static final int guess_like = 0x7f090045;
        public static final int guess_you_like = 0x7f09004b;
        public static final int guide_hyperlink = 0x7f090168;
        public static final int guide_hyperlink_msg_p1 = 0x7f090169;
        public static final int guide_hyperlink_msg_p2 = 0x7f09016a;
        public static final int hint_error_content = 0x7f0900f9;
        public static final int hour_before = 0x7f0900aa;
        public static final int hub_listen = 0x7f090147;
        public static final int icons_settings = 0x7f0900c7;
        public static final int ignore = 0x7f09015d;
        public static final int ignore_all = 0x7f09015c;
        public static final int install = 0x7f09006d;
        public static final int install_complete = 0x7f0900a5;
        public static final int install_done = 0x7f0900b9;
        public static final int install_error = 0x7f0900a6;
        public static final int install_failed = 0x7f0900ba;
        public static final int installed = 0x7f090069;
        public static final int installing = 0x7f090014;
        public static final int invalid_feedbackInfo = 0x7f090143;
        public static final int label = 0x7f090001;
        public static final int label_comment = 0x7f0900ff;
        public static final int label_comment_deleted = 0x7f090104;
        public static final int label_comment_safa = 0x7f090101;
        public static final int label_error = 0x7f0900fe;
        public static final int label_reply = 0x7f0900fd;
        public static final int last_update = 0x7f090012;
        public static final int launch = 0x7f09006a;
        public static final int loading = 0x7f09000b;
        public static final int login_fail = 0x7f090034;
        public static final int login_server = 0x7f090033;
        public static final int low_speed = 0x7f090009;
        public static final int mail_address_invalid = 0x7f090088;
        public static final int mem_transfer = 0x7f090119;
        /**
         * menu_feedback 0x148 differs from MENU_FEEDBACK 0x0bd only in letter case.
         */
        public static final int menu_feedback = 0x7f090148;
        public static final int minute_before = 0x7f0900ab;
        public static final int money_marker = 0x7f09009e;
        /**
         * The relative-time strings run month_before 0xa7, week_before 0xa8, day_before 0xa9,
         * hour_before 0xaa, minute_before 0xab and second_before 0xac. from_future 0xad, today 0xae
         * and yesterday 0xaf follow.
         */
        public static final int month_before = 0x7f0900a7;
        public static final int more_keywords = 0x7f090053;
        public static final int msg_cleaned_allApk = 0x7f090151;
        public static final int msg_cleaned_repeatedApk = 0x7f090152;
        public static final int msg_client_update_notice = 0x7f090107;
        public static final int msg_down_failure_sdcard = 0x7f090111;
        public static final int msg_downlod_error = 0x7f090167;
        public static final int msg_end_news = 0x7f090166;
        public static final int msg_head_news = 0x7f090165;
        public static final int msg_no_repeatedApk = 0x7f090153;
        public static final int my_author = 0x7f090106;
        public static final int my_comment = 0x7f09009b;
        public static final int my_review = 0x7f09009a;
        public static final int need_network = 0x7f09016d;
        public static final int network_error_and_exit = 0x7f090078;
        public static final int network_error_list_footer = 0x7f090083;
        public static final int network_error_msg = 0x7f090077;
        /**
         * network_error_title 0x76, network_error_msg 0x77 and network_error_and_exit 0x78 are
         * adjacent. network_error_list_footer is 0x83.
         */
        public static final int network_error_title = 0x7f090076;
        public static final int never_alert = 0x7f09007d;
        public static final int new_commodity = 0x7f090047;
        public static final int news = 0x7f090046;
        public static final int news_read_count = 0x7f090110;
        public static final int news_recommend_title = 0x7f09000d;
        public static final int news_title_date = 0x7f0900f2;
        public static final int news_title_visit = 0x7f0900f3;
        /**
         * yes is 0x54 and no 0x55, while ok 0x79, cancel 0x7a and dlg_ok 0xb0 are separate strings.
         */
        public static final int no = 0x7f090055;
        public static final int no_comment = 0x7f09009f;
        public static final int no_description = 0x7f090061;
        public static final int no_limit = 0x7f0900de;
        public static final int no_permissions = 0x7f09008e;
        public static final int no_rating = 0x7f09009c;
        public static final int no_results_title = 0x7f090089;
        public static final int no_screen_shorts = 0x7f090060;
        public static final int not_installed = 0x7f0900ef;
        public static final int not_installed_from_evnelia = 0x7f0900f4;
        public static final int not_uninstall = 0x7f090108;
        public static final int notification_download_complete = 0x7f09010d;
        public static final int notification_download_failed = 0x7f09010e;
        public static final int notification_downloading = 0x7f09010c;
        public static final int notify_first = 0x7f0900d2;
        public static final int ok = 0x7f090079;
        public static final int operation_cant_performed = 0x7f090170;
        public static final int password_empty = 0x7f090030;
        public static final int pausedownload = 0x7f090072;
        public static final int permission_alert = 0x7f0900e4;
        public static final int permission_dangerous = 0x7f0900f0;
        public static final int permission_settings = 0x7f0900e3;
        public static final int permissions_format = 0x7f090090;
        public static final int perms_hide = 0x7f090091;
        public static final int perms_show_all = 0x7f090092;
        public static final int phone_browser = 0x7f0900ec;
        public static final int pre_downloading = 0x7f0900a0;
        public static final int preinstall_label = 0x7f090093;
        public static final int price = 0x7f090013;
        public static final int promotion_umeng = 0x7f09010a;
        public static final int rate_first = 0x7f090017;
        public static final int rating_label = 0x7f09009d;
        public static final int ratings = 0x7f090041;
        public static final int ratings_ = 0x7f090042;
        public static final int recommend = 0x7f090044;
        public static final int refresh = 0x7f09000a;
        public static final int relative_app = 0x7f090049;
        public static final int relative_app_recommend = 0x7f09004c;
        public static final int reply_comment_first = 0x7f090018;
        public static final int reply_comment_hint = 0x7f09001a;
        public static final int report_download_error = 0x7f09013d;
        public static final int report_error = 0x7f09005b;
        public static final int report_error_error = 0x7f09002c;
        public static final int report_error_success = 0x7f09002d;
        public static final int report_install_error = 0x7f09013e;
        public static final int report_message = 0x7f090140;
        public static final int report_now = 0x7f09005c;
        public static final int retry = 0x7f090080;
        public static final int screen_lock = 0x7f090155;
        public static final int screenshorts = 0x7f09000f;
        public static final int sd_transfer = 0x7f090118;
        public static final int sd_unmounted = 0x7f09012c;
        public static final int sdk_low = 0x7f0900ee;
        public static final int search_hint = 0x7f090007;
        public static final int search_label = 0x7f090065;
        public static final int search_query_results = 0x7f090064;
        public static final int search_result = 0x7f090052;
        /**
         * search_suggestion1 to search_suggestion3 run 0x8b to 0x8d after search_suggestions_title
         * 0x8a.
         */
        public static final int search_suggestion1 = 0x7f09008b;
        public static final int search_suggestion2 = 0x7f09008c;
        public static final int search_suggestion3 = 0x7f09008d;
        public static final int search_suggestions_title = 0x7f09008a;
        public static final int search_text = 0x7f090006;
        public static final int search_title = 0x7f090066;
        public static final int second_before = 0x7f0900ac;
        public static final int security_settings_desc = 0x7f090084;
        public static final int select = 0x7f090098;
        public static final int select_all = 0x7f090094;
        public static final int select_installed = 0x7f090096;
        public static final int select_none = 0x7f090095;
        public static final int select_nothing = 0x7f090097;
        public static final int selected = 0x7f09001b;
        public static final int send = 0x7f090142;
        public static final int send_comment_error = 0x7f090020;
        public static final int send_comment_success = 0x7f090021;
        public static final int send_feedback = 0x7f09013f;
        /**
         * send_install_log_on is 0xe8 and send_install_log_off 0xe9, with the base at 0xe7.
         */
        public static final int send_install_log = 0x7f0900e7;
        public static final int send_install_log_off = 0x7f0900e9;
        public static final int send_install_log_on = 0x7f0900e8;
        public static final int send_mail = 0x7f090087;
        public static final int send_mail_title = 0x7f09002e;
        public static final int sending_comment = 0x7f09001e;
        public static final int setting_network = 0x7f09016e;
        public static final int share_sms_title = 0x7f090139;
        public static final int share_title = 0x7f090138;
        public static final int share_wording = 0x7f0900eb;
        public static final int shortcut_settings = 0x7f0900df;
        /**
         * The show_icon strings run title 0x15f, msg_1 to msg_3 0x160 to 0x162, then btn1 0x163 and
         * btn2 0x164. Button text is numbered after the messages despite name order.
         */
        public static final int show_icon_btn1_text = 0x7f090163;
        public static final int show_icon_btn2_text = 0x7f090164;
        public static final int show_icon_msg_1 = 0x7f090160;
        public static final int show_icon_msg_2 = 0x7f090161;
        public static final int show_icon_msg_3 = 0x7f090162;
        public static final int show_icon_title = 0x7f09015f;
        public static final int signature_checking = 0x7f090154;
        /**
         * size 0x10 and size_text 0x131 are unrelated entries, as are version 0x11 and version_text
         * 0x132.
         */
        public static final int size = 0x7f090010;
        public static final int size_text = 0x7f090131;
        public static final int sort = 0x7f09011d;
        public static final int sort_by_name = 0x7f09011f;
        public static final int sort_by_size = 0x7f090120;
        public static final int status_download_unknown_title = 0x7f09010b;
        public static final int tab_indicator_category = 0x7f090004;
        public static final int tab_indicator_downloads = 0x7f090005;
        public static final int tab_indicator_new = 0x7f090002;
        public static final int tab_indicator_rating = 0x7f090003;
        public static final int tab_indicator_search = 0x7f0900c6;
        public static final int toast_backup_failed = 0x7f090129;
        public static final int toast_backup_success = 0x7f090128;
        public static final int toast_begin_download = 0x7f090112;
        public static final int toast_delete_failed = 0x7f09012b;
        public static final int toast_delete_success = 0x7f09012a;
        public static final int toast_error_content_empty = 0x7f0900f8;
        public static final int toast_remove_comment_failed = 0x7f090103;
        public static final int toast_remove_comment_success = 0x7f090102;
        public static final int toast_reply_comment_error = 0x7f090023;
        public static final int toast_reply_comment_success = 0x7f090022;
        public static final int today = 0x7f0900ae;
        public static final int too_many_app_selected = 0x7f09001d;
        public static final int traffic_warning_wording = 0x7f0900f1;
        public static final int transfer = 0x7f09011a;
        public static final int transfer_all = 0x7f09011c;
        public static final int umeng_feedback_notification_content = 0x7f09016c;
        public static final int umeng_feedback_notification_title = 0x7f09016b;
        public static final int uninstall = 0x7f09006b;
        public static final int uninstall_application_text = 0x7f0900b3;
        public static final int uninstall_done = 0x7f0900b6;
        public static final int uninstall_failed = 0x7f0900b7;
        public static final int uninstall_failed_msg = 0x7f0900b8;
        public static final int uninstall_update_text = 0x7f0900b4;
        public static final int uninstalling = 0x7f0900b5;
        public static final int unknow_device = 0x7f090105;
        public static final int unselect = 0x7f090099;
        public static final int update = 0x7f09006e;
        public static final int update_all = 0x7f09011b;
        public static final int update_notification_description = 0x7f09005a;
        /**
         * update_notification_setting_on_msg 0x158 comes before _off_msg 0x159, with title at 0x157
         * after the base 0x156.
         */
        public static final int update_notification_setting = 0x7f090156;
        public static final int update_notification_setting_off_msg = 0x7f090159;
        public static final int update_notification_setting_on_msg = 0x7f090158;
        public static final int update_notification_setting_title = 0x7f090157;
        public static final int update_notification_title = 0x7f0900f7;
        public static final int update_or_not_dlg_msg = 0x7f090059;
        public static final int update_or_not_dlg_title = 0x7f090058;
        public static final int update_settings = 0x7f0900c8;
        public static final int update_warning = 0x7f090136;
        public static final int updated = 0x7f09006f;
        public static final int version = 0x7f090011;
        public static final int version_text = 0x7f090132;
        public static final int view_more_apps = 0x7f090086;
        public static final int wap_address = 0x7f0900ed;
        public static final int warn_not_market = 0x7f0900f5;
        public static final int warning = 0x7f09007f;
        public static final int warning_wording = 0x7f0900ea;
        public static final int week_before = 0x7f0900a8;
        public static final int week_search = 0x7f090051;
        public static final int week_top_keywords = 0x7f09004e;
        public static final int yes = 0x7f090054;
        public static final int yesterday = 0x7f0900af;
        public static final int dialog_confirm_title = 0x7f090192;
        public static final int dialog_confirm_message = 0x7f090193;
        public static final int dialog_button_confirm = 0x7f090194;
        public static final int more = 0x7f090195;
        public static final int radio_sort_default_mine = 0x7f090196;
        public static final int no_data_title = 0x7f090197;
        public static final int no_data_hint = 0x7f090198;
        public static final int close = 0x7f090199;
    }

    /**
     * Style ids have type 0x0a and entries 0x00 to 0x0d, out of name order. IWRatingBar is entry 0
     * though DialogAboutTheme sorts first.
     */
    public static final class style {
        public static final int DialogAboutTheme = 0x7f0a0005;
        public static final int DialogTheme = 0x7f0a0004;
        public static final int DownloadProgressBar = 0x7f0a000c;
        public static final int DownloadProgressBarLarge = 0x7f0a000d;
        public static final int ErrorTypeRadio = 0x7f0a0007;
        public static final int IWProgressBarCube = 0x7f0a0003;
        public static final int IWProgressBarStar = 0x7f0a0002;
        public static final int IWRatingBar = 0x7f0a0000;
        public static final int IWRatingBarLarge = 0x7f0a0001;
        public static final int InfoBarPrimaryButton = 0x7f0a0008;
        public static final int InfoBarSecondaryButton = 0x7f0a0009;
        public static final int SelectTypeRadio = 0x7f0a000b;
        public static final int Theme_Dialog_Warning = 0x7f0a000a;
        public static final int TrafficWarningTheme = 0x7f0a0006;
    }

    public static final class styleable {
        /**
         * Array position sets the index. iconSrc is the only element, so its index below is 0.
         */
        public static final int[] com_evnelia_market_IconTextView = { 2130771968 };
        public static int com_evnelia_market_IconTextView_iconSrc = 0;
    }

    /**
     * Two XML resources of type 0x05 at entries 0 and 1. They are separate ids, not variants of one.
     */
    public static final class xml {
        public static final int setting_preferences = 0x7f050000;
        public static final int setting_preferences_a = 0x7f050001;
    }
}
