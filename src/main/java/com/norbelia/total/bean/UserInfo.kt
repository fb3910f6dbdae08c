/*
 * User profile fields, each defaulting to an empty string.
 */
package com.norbelia.total.bean

data class UserInfo(val user_id: String = "", val nickname: String = "", val avatar: String = "")
