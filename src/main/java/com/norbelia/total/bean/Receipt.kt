package com.norbelia.total.bean

import java.io.Serializable

/**
 * A consignee address; check 1 marks the default one.
 */
data class Receipt(
    val id: Long = -1,
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val province_city_district: String = "",
    val check: Int = 2,
) : Serializable
