/*
 * Retrofit endpoints for the user account: login by account and package name, then calls that
 * identify the user by the token passed in the "token" header.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AGUserApi {

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("account") account: String,
        @Field("package_name") packageName: String,
    ): NetResponse

    @GET("user/info")
    suspend fun userInfo(@Header("token") token: String): NetResponse

    @FormUrlEncoded
    @POST("user/avatar")
    suspend fun changeAvatar(@Header("token") token: String, @Field("avatar") avatar: String): NetResponse

    /**
     * Answers with login data whose user_id LoginHelper stores next to the current token.
     */
    @GET("user/refresh")
    suspend fun refreshUserId(@Header("token") token: String): NetResponse

    /**
     * Deletes the account for this user id and package; AGLoginViewModel clears the stored session
     * only after a 200 answer.
     */
    @FormUrlEncoded
    @POST("user/delete")
    suspend fun delete(
        @Header("token") token: String,
        @Field("user_id") userId: String,
        @Field("package_name") packageName: String,
    ): NetResponse
}
