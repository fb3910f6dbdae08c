/*
 * Keeps the token and user id in the "session" preferences; an empty token means nobody is signed
 * in, which is the test UserHelper uses.
 */
package com.norbelia.total.utils

import android.content.Context
import app.ApplicationProvider

/**
 * The stored login: token and user id.
 */
object SessionManager {

    private fun prefs() = ApplicationProvider.get().getSharedPreferences("session", Context.MODE_PRIVATE)

    fun save(token: String, userId: String) {
        prefs().edit().putString("token", token).putString("user_id", userId).apply()
    }

    fun getToken(): String = prefs().getString("token", "").orEmpty()

    fun getUserId(): String = prefs().getString("user_id", "").orEmpty()

    /**
     * Clearing the whole file removes both values in one step.
     */
    fun logout() {
        prefs().edit().clear().apply()
    }
}
