/*
 * Exposes the user's info and the last error as Compose state, both filled by calls on AGUserApi
 * that carry the stored token.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.UserInfo
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.utils.SessionManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The signed-in user's information; message holds the last failure. */
class AGUserViewModel : BaseNetViewModel() {

    /**
     * Both calls overwrite it with the UserInfo the backend returns; it stays null until one of
     * them succeeds.
     */
    val userInfo = mutableStateOf<UserInfo?>(null)
    /**
     * A success does not reset it, so an old failure message stays until another failure replaces
     * it.
     */
    val message = mutableStateOf<String?>(null)

    private val userApi by lazy { api(AGUserApi::class.java) }

    fun getUserInfo() {
        request(UserInfo::class.java, { userApi.userInfo(SessionManager.getToken()) },
            { userInfo.value = it }, { message.value = it })
    }

    /** Makes the uploaded file under [key] the user's avatar. */
    fun changeAvatar(key: String) {
        request(UserInfo::class.java, { userApi.changeAvatar(SessionManager.getToken(), key) },
            { userInfo.value = it }, { message.value = it })
    }
}
