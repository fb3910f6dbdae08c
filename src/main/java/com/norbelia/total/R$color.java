/*
 * Maps color names to integer values through public static fields of a final class, and callers
 * read a field by name to get whatever value it holds at that moment.
 */
package com.norbelia.total;

public final class R$color {
    /**
     * None of these fields is final, so none is a compile-time constant: they cannot serve as
     * switch case labels, and an assignment anywhere changes what every later read sees.
     */
    public static int base_color_background = 2131099720;
    public static int base_color_error = 2131099723;
    public static int base_color_label = 2131099725;
    public static int base_color_light_layered_tile = 2131099730;
    public static int base_color_on_background = 2131099731;
    public static int base_color_on_primary = 2131099736;
    public static int base_color_on_surface = 2131099739;
    public static int base_color_outline_variant = 2131099744;
    public static int base_color_primary = 2131099745;
    public static int base_color_secondary = 2131099749;
    public static int base_color_success = 2131099751;
    public static int base_color_transparent = 2131099752;
    public static int base_color_white = 2131099755;
    public static int default_app_color_base = 2131100529;
    public static int dialog_primaryTextColor = 2131100569;
    public static int start_color = 2131100570;
    public static int torrent_base_color = 2131100571;
}
