package com.norbelia.total.bean

/**
 * An order the backend created: WeChat's pay request fields, or Alipay's order string.
 */
data class PayOrder(
    val order_id: String = "",
    val app_id: String = "",
    val partner_id: String = "",
    val prepay_id: String = "",
    val nonce_str: String = "",
    val timestamp: String = "",
    val package_value: String = "",
    val sign: String = "",
    val order_string: String = "",
)
