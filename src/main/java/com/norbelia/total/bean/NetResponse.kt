package com.norbelia.total.bean

import com.google.gson.JsonElement

/**
 * The backend's answer: code 200 is success, data its payload; any other code comes with message.
 */
data class NetResponse(val code: Int = 0, val message: String? = null, val data: JsonElement? = null)
