/*
 * Wraps AGVipApi's calls in the base request, so each answer is decoded into VIPInfo or PayOrder,
 * or reported as a message.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.PayOrder
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGVIpViewModel : BaseNetViewModel() {

    private val vipApi by lazy { api(AGVipApi::class.java) }

    /** The VIP state of this device. */
    fun loadVipInfo(equipmentId: String, packageName: String, onSuccess: (VIPInfo) -> Unit, onError: (String) -> Unit) {
        // Sends an empty token, so the device is named only by its equipmentId.
        request(VIPInfo::class.java, { vipApi.vipInfo("", equipmentId, packageName) }, onSuccess, onError)
    }

    /** The VIP state of the signed-in user. */
    fun getVipInfo(token: String, packageName: String, onSuccess: (VIPInfo) -> Unit, onError: (String) -> Unit) {
        // The token names the user, and the equipment id is sent empty.
        request(VIPInfo::class.java, { vipApi.vipInfo(token, "", packageName) }, onSuccess, onError)
    }

    fun pay(packageName: String, appId: String, userId: String, orderName: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Any data in the answer is discarded; the caller learns only that the code was 200.
        request(Any::class.java, { vipApi.pay(packageName, appId, userId, orderName) }, { onSuccess() }, onError)
    }

    fun submitOrder(
        packageName: String, appId: String, userId: String, plan: String, payType: String, payAppId: String,
        price: Double, orderName: String, onSuccess: (PayOrder) -> Unit, onError: (String) -> Unit,
    ) {
        request(PayOrder::class.java, {
            vipApi.submitOrder(packageName, appId, userId, plan, payType, payAppId, price, orderName)
        }, onSuccess, onError)
    }

    fun exchange(equipmentId: String, code: String, onSuccess: (VIPInfo) -> Unit, onError: (String) -> Unit) {
        // The answer to a redeemed code is decoded as the device's new VIPInfo.
        request(VIPInfo::class.java, { vipApi.exchange(equipmentId, code) }, onSuccess, onError)
    }
}
