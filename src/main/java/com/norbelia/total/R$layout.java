/*
 * Maps layout names to integers through mutable public static fields of a final class that has no
 * methods. Names are listed alphabetically and values rise along with them, so in this class
 * sorting by name or by value gives the same order.
 */
package com.norbelia.total;

/**
 * Being final, the class cannot be subclassed, but its implicit public constructor can still
 * create instances, which carry no state.
 */
public final class R$layout {
    public static int activity_about = 2131558448;
    public static int activity_config = 2131558449;
    public static int activity_data_today_list = 2131558450;
    public static int activity_main_launcher = 2131558451;
    public static int activity_other_test = 2131558452;
    public static int activity_overview = 2131558453;
    /**
     * Values are not consecutive: activity_overview holds 2131558453 and activity_product_detail
     * holds 2131558455, and no field holds 2131558454, so no entry can be found by adding an
     * offset to another.
     */
    public static int activity_product_detail = 2131558455;
    public static int activity_product_list = 2131558457;
    public static int activity_settings = 2131558458;
    public static int activity_share_text = 2131558459;
    public static int activity_test_core_dump = 2131558461;
    public static int activity_test_dump = 2131558462;
    public static int activity_test_dumper = 2131558463;
    public static int activity_test_payed = 2131558465;
    public static int activity_whats_new = 2131558467;
    public static int controll_fragment_mobile = 2131558468;
    public static int dialog_about = 2131558469;
    public static int dialog_language = 2131558470;
    public static int dialog_licences = 2131558471;
    public static int dialog_permission = 2131558472;
    public static int dialog_pincode = 2131558474;
    public static int dialog_setting = 2131558475;
    public static int dialog_whats_new = 2131558477;
    public static int float_view = 2131558478;
    public static int foot_group_other_view_item = 2131558480;
    public static int fragment_agree_main = 2131558481;
    public static int fragment_app_startup = 2131558483;
    public static int fragment_auth_main = 2131558486;
    public static int fragment_config = 2131558487;
    /**
     * Gaps can be large: fragment_config holds 2131558487 and fragment_config_save holds
     * 2131558498, eleven apart.
     */
    public static int fragment_config_save = 2131558498;
    public static int fragment_config_spend = 2131558518;
    public static int fragment_config_spend_bottom = 2131558519;
    public static int fragment_overview = 2131558546;
    public static int fragment_overview_core_storage_item = 2131558547;
    public static int fragment_overview_line = 2131558548;
    public static int fragment_overview_sim_card_item = 2131558552;
    public static int fragment_product_detail = 2131558553;
    public static int fragment_product_detail_bottom = 2131558554;
    public static int fragment_product_detail_bottom_item = 2131558555;
    public static int fragment_product_list = 2131558556;
    public static int fragment_product_list_item = 2131558557;
    public static int fragment_product_pie_save = 2131558558;
    public static int fragment_product_pie_spend = 2131558559;
    public static int fragment_product_user_spend = 2131558560;
    /**
     * Names sort by character code, and an underscore comes before letters, so
     * fragment_product_user_spend sorts before fragment_products.
     */
    public static int fragment_products = 2131558561;
    public static int fragment_test_core_dump = 2131558563;
    public static int fragment_test_core_storage = 2131558573;
    public static int fragment_test_no_test_point = 2131558586;
    public static int fragment_test_show_hard_info = 2131558587;
    public static int fragment_test_start_page = 2131558588;
    /**
     * include_auth_main holds 2131558652, right after fragment_test_start_page at 2131558588, a
     * gap of 64 and the widest between neighbours in this class.
     */
    public static int include_auth_main = 2131558652;
    public static int layout_state_view = 2131558672;
    public static int menu_share = 2131558673;
    public static int no_network = 2131558675;
    public static int pull_to_refresh_header = 2131558676;
    public static int recyclerview_loadmorefooterview = 2131558677;
    public static int recyclerview_templeterefreshheaderview = 2131558678;
    public static int remote_call = 2131558679;
    public static int remote_call_tip = 2131558680;
    public static int result_view_mobile = 2131558692;
    public static int view_location_select = 2131558716;
    /**
     * From view_location_select at 2131558716 through view_why_route_screen_word_txt at 2131558723
     * the values are consecutive, eight entries with no gap.
     */
    public static int view_why_route_screen = 2131558717;
    public static int view_why_route_screen_head_common = 2131558718;
    public static int view_why_route_screen_item_switch = 2131558719;
    public static int view_why_route_screen_item_text = 2131558720;
    public static int view_why_route_screen_item_title = 2131558721;
    public static int view_why_route_screen_word_title = 2131558722;
    public static int view_why_route_screen_word_txt = 2131558723;
}
