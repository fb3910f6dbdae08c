/*
 * The login result; SessionManager.save keeps its token and user_id after login.
 */
package com.norbelia.total.bean

data class LoginInfo(val token: String = "", val user_id: String = "")
