/*
 * Holds four named integers as mutable public static fields of a final class.
 */
package com.norbelia.total;

public final class R$raw {
    public static int donghuang_windwos11 = 2131886080;
    public static int firebase_common_keep = 2131886081;
    public static int tai_yue_yuan_12900ks = 2131886085;
    public static int zeus_keep_res_live = 2131886086;
}
