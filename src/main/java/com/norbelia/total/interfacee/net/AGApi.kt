/*
 * Retrofit endpoint that fetches the admin params for an app's package name.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AGApi {

    @GET("admin/params")
    suspend fun adminParams(@Query("package_name") packageName: String): NetResponse
}
