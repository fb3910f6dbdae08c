/*
 * Retrofit endpoint that fetches weather for a latitude and longitude, sent as the lat and lon
 * query values.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AGWeatherApi {

    /** The weather of the place at these coordinates. */
    @GET("weather")
    suspend fun weather(@Query("lat") latitude: Double, @Query("lon") longitude: Double): NetResponse
}
