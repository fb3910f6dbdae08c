/*
 * Derives the login state and the user id from the values SessionManager has stored.
 */
package com.norbelia.total.utils

object UserHelper {

    fun isLoggedIn(): Boolean = SessionManager.getToken().isNotEmpty()

    fun getUserId(): String = SessionManager.getUserId()
}
