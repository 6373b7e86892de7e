package com.evnelia.market;

/**
 * Drawable ids have type 0x02. Every field is a compile-time constant copied into the code that
 * uses it, so a stale caller keeps the old number after this class changes. Resource numbering can
 * shift between builds, so refer to entries by name only.
 */
public final class R$drawable {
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
}
