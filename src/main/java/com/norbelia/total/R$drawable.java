/*
 * Maps drawable names to integers through mutable public static fields. Nothing in this class
 * reads or writes them, so each value comes from its initializer unless other code assigns it.
 */
package com.norbelia.total;

public final class R$drawable {
    public static int bg_aboutapp_chrome = 2131230913;
    public static int default_app_icon_round = 2131231009;
    /**
     * Values rise in declaration order even where names do not sort that way: ic_time holds
     * 2131231020 and the next field, ic_app_icon_round, holds 2131231021, so ordering by value and
     * ordering by name differ here.
     */
    public static int ic_time = 2131231020;
    public static int ic_app_icon_round = 2131231021;
    public static int ic_black_rectangle = 2131231028;
    public static int ic_black_round_500 = 2131231029;
    public static int ic_black_round_48 = 2131231030;
    public static int ic_check_black_24dp = 2131231034;
    public static int ic_down_arrow = 2131231035;
    public static int ic_gold_background = 2131231036;
    public static int ic_google_play = 2131231037;
    public static int ic_launcher_background = 2131231043;
    public static int ic_logo = 2131231048;
    public static int ic_more_vertical_24dp = 2131231049;
    public static int ic_more_vertical_light_24dp = 2131231050;
    public static int ic_qrcode_24 = 2131231066;
    public static int ic_team_checked_background = 2131231067;
    public static int ic_top_score = 2131231080;
    public static int ic_white_rectangle = 2131231143;
    public static int ic_white_round_500 = 2131231145;
    public static int ic_warn_notice_24dp = 2131231150;
    public static int illu_empty = 2131231153;
    public static int img_default_avatar = 2131231156;
    public static int img_empty_nodata_dark = 2131231158;
    /**
     * No two fields in this class share a value, so any one integer matches at most one name here.
     */
    public static int img_empty_nodata_light = 2131231159;
    public static int layer_level_all_star = 2131231208;
    public static int layer_level_six = 2131231209;
    public static int layer_level_stars_lg = 2131231210;
}
