/*
 * Caches the backend's VIPInfo as Gson JSON in the "vip" preferences, and maps plan numbers to the
 * display names used in orders.
 */
package com.norbelia.total.utils

import android.content.Context
import app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.screen.record.R
import com.norbelia.total.bean.VIPInfo

/**
 * The VIP state last reported by the backend, and the names of the plans.
 */
object VipInfoStore {

    private fun prefs() = ApplicationProvider.get().getSharedPreferences("vip", Context.MODE_PRIVATE)

    /**
     * Null when nothing has been saved yet, so isVip stays false until a VIPInfo has been saved.
     */
    private fun get(): VIPInfo? = prefs().getString("vip_info", null)?.let { Gson().fromJson(it, VIPInfo::class.java) }

    fun save(info: VIPInfo) {
        prefs().edit().putString("vip_info", Gson().toJson(info)).apply()
    }

    fun isVip(): Boolean = get()?.vip_status == true

    /** A VIP has nothing to gain from sharing, so the share-for-VIP offer is for the others. */
    fun isShareVipEnabled(): Boolean = isVip()

    /** Plans 1 to 4 are a month, three months, a year and for ever; 5 is watching an ad. */
    fun getPlanName(context: Context, plan: Int): String = context.getString(
        when (plan) {
            1 -> R.string.vip_one_month
            2 -> R.string.vip_three_months
            3 -> R.string.vip_one_year
            4 -> R.string.vip_permanent
            else -> R.string.watch_ad_get_vip
        }
    )

    /**
     * For plan 2 and the suffix "x", this gives the three-months name followed by "-x".
     */
    fun buildOrderName(context: Context, plan: Int, suffix: String): String = "${getPlanName(context, plan)}-$suffix"
}
