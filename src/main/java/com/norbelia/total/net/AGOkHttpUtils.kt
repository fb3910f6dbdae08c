/*
 * Shares one OkHttpClient, built on first use, that runs every request through TokenInterceptor.
 */
package com.norbelia.total.net

import com.norbelia.total.net.di.TokenInterceptor
import okhttp3.OkHttpClient

object AGOkHttpUtils {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build()
    }

    fun getOkHttpClient(): OkHttpClient = client
}
