package com.evnelia.market;

/**
 * String ids have type 0x09 and entries up to 0x191. Numbering does not follow name order, so each
 * string must be referenced by its own constant, never by offset from a neighbour. Values are
 * inlined into callers.
 */
public final class R$string {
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
}
