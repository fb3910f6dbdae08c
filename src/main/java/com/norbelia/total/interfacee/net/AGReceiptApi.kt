/*
 * Form-encoded Retrofit endpoint that saves a delivery address for the user named by the token
 * header; the id, contact fields, region and check flag travel as form fields.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AGReceiptApi {

    @FormUrlEncoded
    @POST("receipt/save")
    suspend fun saveReceipt(
        @Header("token") token: String,
        @Field("id") id: Long,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("province_city_district") region: String,
        @Field("check") check: Int,
    ): NetResponse
}
