/*
 * Loads the admin params for a package, looking up the AGApi service from the app component on
 * each call instead of keeping it.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGViewModel : BaseNetViewModel() {

    fun loadAdminParams(packageName: String, onSuccess: (AdminParams) -> Unit, onError: (String) -> Unit) {
        request(AdminParams::class.java, { api(AGApi::class.java).adminParams(packageName) }, onSuccess, onError)
    }
}
