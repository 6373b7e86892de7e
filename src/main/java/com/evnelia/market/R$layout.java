package com.evnelia.market;

/**
 * Layout ids have type 0x03 and entries 0x00 to 0x60 (97 layouts). In this build the entries
 * follow name order, so inserting a name can renumber every later entry. Callers compiled against
 * old values then inflate the wrong layout.
 */
public final class R$layout {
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
}
