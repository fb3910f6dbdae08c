package com.norbelia.total.viewmodel

import com.norbelia.total.bean.LoginInfo
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGLoginViewModel : BaseNetViewModel() {

    private val userApi by lazy { api(AGUserApi::class.java) }

    fun login(account: String, packageName: String, onSuccess: (LoginInfo) -> Unit, onError: (String) -> Unit) {
        request(LoginInfo::class.java, { userApi.login(account, packageName) }, onSuccess, onError)
    }
}
