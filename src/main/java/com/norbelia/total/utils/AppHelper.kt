/*
 * Supplies the identifiers that backend calls need: a device id, the app id from resources and the
 * stored session token.
 */
package com.norbelia.total.utils

import android.content.Context
import android.provider.Settings
import com.norbelia.screen.record.R
import java.util.UUID

object AppHelper {

    /** This device's id: Android's id for the app, else one made once and kept. */
    fun getUniqueDeviceId(context: Context): String {
        // An empty ANDROID_ID counts as missing and falls through to the stored id.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { if (it.isNotEmpty()) return it }
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // The new UUID is saved under "device_id" in the "device" preferences, so every later call
        // returns the same value.
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }

    /** The app's id at the backend. */
    fun getAppId(context: Context): String = context.getString(R.string.backend_app_id)

    /** The signed-in user's token, or "" when nobody is signed in. */
    fun getToken(context: Context): String = SessionManager.getToken()
}
