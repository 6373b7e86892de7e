package com.evnelia.market;

/**
 * View ids have type 0x0b and entries up to 0x0136. A lookup with an id that the inflated layout
 * does not contain returns null, so each constant must match the layout it is used with. Values
 * are inlined into callers, which need recompiling after any change.
 */
public final class R$id {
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
}
