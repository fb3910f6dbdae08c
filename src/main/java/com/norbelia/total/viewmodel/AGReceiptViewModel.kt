/*
 * Saves a delivery address through AGReceiptApi and decodes the answer into a Receipt.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Receipt
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGReceiptViewModel : BaseNetViewModel() {

    private val receiptApi by lazy { api(AGReceiptApi::class.java) }

    /** Saves a new address (receiptId -1) or the one with receiptId; isDefault is 1 or 2. */
    fun saveReceipt(
        name: String, token: String, phone: String, detail: String, isDefault: Int, address: String,
        receiptId: Long, onSuccess: (Receipt) -> Unit, onError: (String) -> Unit,
    ) {
        request(Receipt::class.java, {
            // Argument order matters here: detail is sent as the "address" field, address as
            // "province_city_district", and isDefault as "check".
            receiptApi.saveReceipt(token, receiptId, name, phone, detail, address, isDefault)
        }, onSuccess, onError)
    }
}
