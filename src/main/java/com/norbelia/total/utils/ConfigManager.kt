/*
 * Serializes AdminParams to JSON with Gson under a single "admin_params" key in the "config"
 * preferences.
 */
package com.norbelia.total.utils

import android.content.Context
import app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.total.bean.AdminParams

/**
 * The admin params last loaded from the backend, kept in SharedPreferences so the next start sees
 * them.
 */
object ConfigManager {

    private fun prefs() = ApplicationProvider.get().getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * Null until something has been saved; each save replaces the previous JSON.
     */
    fun getAdminParams(): AdminParams? =
        prefs().getString("admin_params", null)?.let { Gson().fromJson(it, AdminParams::class.java) }

    fun saveAdminParams(params: AdminParams) {
        prefs().edit().putString("admin_params", Gson().toJson(params)).apply()
    }
}
