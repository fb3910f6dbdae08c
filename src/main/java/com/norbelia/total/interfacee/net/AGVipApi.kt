/*
 * Retrofit endpoints for VIP membership: state lookup, order submission, ad-reward payment and
 * code exchange. Apart from vipInfo, none of them sends a token header, so the user or device is
 * named only by the package, app, user or equipment ids in the form.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AGVipApi {

    /**
     * AGVIpViewModel fills either the token or the equipment id and sends the other as an empty
     * string.
     */
    @GET("vip/info")
    suspend fun vipInfo(
        @Header("token") token: String,
        @Query("equipment_id") equipmentId: String,
        @Query("package_name") packageName: String,
    ): NetResponse

    @FormUrlEncoded
    @POST("vip/order")
    suspend fun submitOrder(
        @Field("package_name") packageName: String,
        @Field("app_id") appId: String,
        @Field("user_id") userId: String,
        @Field("plan") plan: String,
        @Field("pay_type") payType: String,
        @Field("pay_app_id") payAppId: String,
        @Field("price") price: Double,
        @Field("order_name") orderName: String,
    ): NetResponse

    /** The ad reward: paid through billing like any order. */
    @FormUrlEncoded
    @POST("vip/pay")
    suspend fun pay(
        @Field("package_name") packageName: String,
        @Field("app_id") appId: String,
        @Field("user_id") userId: String,
        @Field("order_name") orderName: String,
    ): NetResponse

    /**
     * Redeems a code for the device named by its equipment id; AGVIpViewModel decodes the answer
     * as the new VIPInfo.
     */
    @FormUrlEncoded
    @POST("vip/exchange")
    suspend fun exchange(@Field("equipment_id") equipmentId: String, @Field("code") code: String): NetResponse
}
