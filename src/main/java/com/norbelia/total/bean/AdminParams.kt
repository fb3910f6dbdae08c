package com.norbelia.total.bean

/**
 * The app's settings from the backend: ad unit ids per network, VIP prices and privileges, pay app
 * ids.
 */
data class AdminParams(
    val pangolin_app_id: String? = null,
    val pangolin_open_screen_id: String? = null,
    val pangolin_gro_more_open_screen_id: String? = null,
    val pangolin_banner_id: String? = null,
    val pangolin_gro_more_banner_id: String? = null,
    val pangolin_new_insert_id: String? = null,
    val pangolin_gro_more_insert_full_id: String? = null,
    val pangolin_excitation_id: String? = null,
    val pangolin_gro_more_excitation_id: String? = null,
    val admob_app_id: String? = null,
    val admob_app_open: String? = null,
    val admob_banner_id: String? = null,
    val admob_interstitial_id: String? = null,
    val admob_rewarded: String? = null,
    val vip_membership_privileges: String = "",
    val month_price_1: Double = 0.0,
    val month_price_3: Double = 0.0,
    val month_price_12: Double = 0.0,
    val permanent_price: Double = 0.0,
    val pay_alipay_app_id: String? = null,
    val pay_wechat_app_id: String? = null,
)
