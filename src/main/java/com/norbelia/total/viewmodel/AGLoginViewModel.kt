/*
 * Account calls on AGUserApi, each decoded by the base request into LoginInfo or turned into a
 * failure message; every call after login sends the stored token.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.LoginInfo
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.utils.SessionManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastHelper

class AGLoginViewModel : BaseNetViewModel() {

    private val userApi by lazy { api(AGUserApi::class.java) }

    /**
     * Stores nothing itself: onSuccess receives the decoded LoginInfo.
     */
    fun login(account: String, packageName: String, onSuccess: (LoginInfo) -> Unit, onError: (String) -> Unit) {
        request(LoginInfo::class.java, { userApi.login(account, packageName) }, onSuccess, onError)
    }

    /** The signed-in user's id as the backend has it now. */
    fun refreshUserId(onSuccess: (LoginInfo) -> Unit, onError: (String) -> Unit) {
        request(LoginInfo::class.java, { userApi.refreshUserId(SessionManager.getToken()) }, onSuccess, onError)
    }

    /** Deletes the account and signs out; [onDone] runs once the backend has answered. */
    fun delete(userId: String, packageName: String, onDone: () -> Unit) {
        // The answer's data is decoded only as Any; the session is cleared only after a 200
        // answer, and failures are shown as a toast.
        request(Any::class.java, { userApi.delete(SessionManager.getToken(), userId, packageName) }, {
            SessionManager.logout()
            onDone()
        }, { ToastHelper.showText(it) })
    }
}
