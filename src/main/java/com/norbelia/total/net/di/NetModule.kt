/*
 * Hilt module in the app-wide singleton component that turns each Retrofit service interface into
 * one shared implementation. Each provider takes a Retrofit from the graph and calls create, which
 * returns a dynamic proxy whose methods become HTTP calls. @Singleton makes Dagger run each
 * provider at most once, so every injection of an interface reuses the same proxy. All providers
 * except the AGLogApi one take the Retrofit qualified as "api", so they share its client, base URL
 * and Gson converter. Consumers only inject the interface type, and no call order is needed beyond
 * Hilt building the graph.
 */
package com.norbelia.total.net.di

import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGContactApi
import com.norbelia.total.interfacee.net.AGCurrencyApi
import com.norbelia.total.interfacee.net.AGDomainApi
import com.norbelia.total.interfacee.net.AGExpressApi
import com.norbelia.total.interfacee.net.AGFeedBackApi
import com.norbelia.total.interfacee.net.AGFileApi
import com.norbelia.total.interfacee.net.AGGoodsApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWeatherApi
import com.norbelia.total.interfacee.net.AGWechatApi
import com.norbelia.total.interfacee.net.AGWithdrawApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.interfacee.net.MarketApi
import com.norbelia.total.utils.LogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * @Description: 网络相关依赖注入模块
 * 为所有 Retrofit API 接口提供对应的实现
 */
@Module
@InstallIn(SingletonComponent::class)
object NetModule {

    /**
     * Tag passed to LogUtils, used here only by the AGFileApi provider.
     */
    private const val TAG = "NetModule"
    // ==================== Retrofit API 实现 ====================

    @Singleton
    @Provides
    fun provideAGApi(@Named("api") retrofit: Retrofit):  AGApi{
        // Retrofit checks that the class is an interface and throws IllegalArgumentException if
        // not, so a bad service type fails when it is first injected rather than at compile time.
        return retrofit.create(AGApi::class.java)
    }


    /**
     * This pattern repeats for every interface below: the qualifier picks the "api" Retrofit, and
     * the scope caches the resulting proxy.
     */
    @Singleton
    @Provides
    fun provideAGBottomApi(@Named("api") retrofit: Retrofit):  AGBottomApi{
        return retrofit.create(AGBottomApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGContactApi(@Named("api") retrofit: Retrofit):  AGContactApi{
        return retrofit.create(AGContactApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGCurrencyApi(@Named("api") retrofit: Retrofit):  AGCurrencyApi{
        return retrofit.create(AGCurrencyApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGDomainApi(@Named("api") retrofit: Retrofit):  AGDomainApi{
        return retrofit.create(AGDomainApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGExpressApi(@Named("api") retrofit: Retrofit):  AGExpressApi{
        return retrofit.create(AGExpressApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGFeedBackApi(@Named("api") retrofit: Retrofit): AGFeedBackApi {
        return retrofit.create(AGFeedBackApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGFileApi(@Named("api") retrofit: Retrofit):  AGFileApi{
        // Because the provider is singleton-scoped, this line logs once per process, when
        // AGFileApi is first requested, and not once per request.
        LogUtils.log(TAG, "创建AGFileApi服务，使用动态域名配置")
        return retrofit.create(AGFileApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGGoodsApi(@Named("api") retrofit: Retrofit):  AGGoodsApi{
        return retrofit.create(AGGoodsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGIntegralApi(@Named("api") retrofit: Retrofit):  AGIntegralApi{
        return retrofit.create(AGIntegralApi::class.java)
    }

    /**
     * Unlike its neighbours, this parameter has no "api" qualifier, so Dagger resolves it against
     * a plain Retrofit binding, separate from the instance the other providers share.
     */
    @Singleton
    @Provides
    fun provideAGLogApi(retrofit: Retrofit):  AGLogApi{
        return retrofit.create(AGLogApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGReceiptApi(@Named("api") retrofit: Retrofit):  AGReceiptApi{
        return retrofit.create(AGReceiptApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGUserApi(@Named("api") retrofit: Retrofit):  AGUserApi{
        return retrofit.create(AGUserApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGVipApi(@Named("api") retrofit: Retrofit):  AGVipApi{
        return retrofit.create(AGVipApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGWeatherApi(@Named("api") retrofit: Retrofit):  AGWeatherApi{
        return retrofit.create(AGWeatherApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGWechatApi(@Named("api") retrofit: Retrofit):  AGWechatApi{
        return retrofit.create(AGWechatApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGWithdrawApi(@Named("api") retrofit: Retrofit):  AGWithdrawApi{
        return retrofit.create(AGWithdrawApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAccountAndSafeApi(@Named("api") retrofit: Retrofit):  AccountAndSafeApi{
        return retrofit.create(AccountAndSafeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMarketApi(@Named("api") retrofit: Retrofit):  MarketApi{
        return retrofit.create(MarketApi::class.java)
    }

}
