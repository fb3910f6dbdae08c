/*
 * The VIP status payload; fields left out default to empty text and false flags.
 */
package com.norbelia.total.bean

data class VIPInfo(val vip_msg: String = "", val vip_status: Boolean = false, val permanent_vip: Boolean = false)
