package com.norbelia.total.utils

import android.content.Context
import app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.total.bean.VIPInfo

/**
 * The VIP state last reported by the backend.
 */
object VipInfoStore {

    private fun prefs() = ApplicationProvider.get().getSharedPreferences("vip", Context.MODE_PRIVATE)

    private fun get(): VIPInfo? = prefs().getString("vip_info", null)?.let { Gson().fromJson(it, VIPInfo::class.java) }

    fun save(info: VIPInfo) {
        prefs().edit().putString("vip_info", Gson().toJson(info)).apply()
    }

    fun isVip(): Boolean = get()?.vip_status == true
}
