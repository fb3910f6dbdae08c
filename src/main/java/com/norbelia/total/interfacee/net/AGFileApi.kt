/*
 * Retrofit endpoint for uploads in parts: each call posts one part's bytes as the body, with the
 * token header and the key, part index and part count as query values.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AGFileApi {

    /** One part of a file stored under [key]; the last part's answer holds the key. */
    @POST("file/upload")
    suspend fun upload(
        @Header("token") token: String,
        @Query("key") key: String,
        @Query("index") index: Int,
        @Query("total") total: Int,
        @Body part: RequestBody,
    ): NetResponse
}
