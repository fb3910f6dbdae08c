package com.norbelia.total.utils

import android.content.Context

object AppHelper {

    /** The signed-in user's token, or "" when nobody is signed in. */
    fun getToken(context: Context): String = SessionManager.getToken()
}
