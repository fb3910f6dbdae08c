/*
 * Hilt module that builds the Retrofit used by every "api"-qualified service. The base URL comes
 * from ServerUrlConfig under the "baseUrlApi" name. provideDefaultRetrofit passes it to
 * createRetrofit, which combines it with one shared, lazily built OkHttpClient and a Gson
 * converter. provideDefaultApiService lets code outside injection create a service directly.
 */
package com.norbelia.total.net.module

import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.LogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dependency Injection Module
 */
@Module
@InstallIn(SingletonComponent::class)
object AGNetModule {

    const val TAG = "AppModule"


    /**
     * 获取okhttp实例
     */
    val client: OkHttpClient by lazy {
        // The client is built on first access and then shared by every Retrofit this object
        // creates, including ones built outside Dagger.
        AGOkHttpUtils.getOkHttpClient()
    }

    /**
     * 获取Retrofit实例
     */
    @Singleton
    fun createRetrofit(
        @Named("baseUrlApi")
        baseUrl: String
    ): Retrofit {
        LogUtils.log(TAG, "构建Retrofit，基础URL: $baseUrl")
        val retrofit = Retrofit.Builder() .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    @Named("baseUrlApi")
    @Singleton
    @Provides
    fun provideBaseUrlApi():String{
        return ServerUrlConfig.ANGUO_BASE_URL
    }

    @Named("api")
    @Singleton
    @Provides
    fun provideDefaultRetrofit(@Named("baseUrlApi") baseUrl: String): Retrofit {
        LogUtils.log(TAG, "创建Retrofit实例，基础URL: $baseUrl")
        return createRetrofit(baseUrl)
    }

    /**
     * Calling this directly bypasses Dagger's singleton cache, so each call builds a new Retrofit
     * (sharing the same client) for the given or default base URL.
     */
    inline fun <reified T> provideDefaultApiService(
        @Named("baseUrlApi") baseUrl: String = ServerUrlConfig.ANGUO_BASE_URL
    ): T {
        LogUtils.log(TAG, "创建API服务: ${T::class.java.simpleName}, 使用基础URL: $baseUrl")
        return provideDefaultRetrofit(baseUrl).create(T::class.java)
    }


}
