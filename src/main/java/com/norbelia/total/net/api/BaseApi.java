/*
 * Builds Retrofit service proxies for the user, log, general, integral and weather interfaces.
 * Each getter reads the base URL from ServerUrlConfig at call time and logs the interface name and
 * URL under the "AppModule" tag. It then obtains a Retrofit from
 * AGNetModule.provideDefaultRetrofit and returns retrofit.create for that interface. The class
 * keeps no fields besides INSTANCE and caches nothing, so every call repeats these steps.
 */
package com.norbelia.total.net.api;

import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGLogApi;
import com.norbelia.total.interfacee.net.AGUserApi;
import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.net.module.AGNetModule;
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig;
import com.norbelia.total.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public final class BaseApi {

    /**
     * This is the only instance, because the constructor is private; with no other state, every
     * caller gets the same behaviour.
     */
    public static final BaseApi INSTANCE = new BaseApi();
    private BaseApi() {
    }

    public final AGUserApi getV2UserApi() {
        // The URL is read on every call rather than stored, so a later change in ServerUrlConfig
        // reaches the next service built here.
        String baseUrl = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGUserApi> apiClass = AGUserApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + apiClass.getSimpleName() + ", " + "使用基础URL: " + baseUrl
        );
        Retrofit retrofit = AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl);
        // Retrofit.create validates the interface and returns a dynamic proxy; no request is sent
        // until a method on the returned service is called.
        return retrofit.create(apiClass);
    }

    public final AGLogApi getLogApi() {
        String baseUrl = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGLogApi> apiClass = AGLogApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + apiClass.getSimpleName() + ", " + "使用基础URL: " + baseUrl
        );
        Retrofit retrofit = AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl);
        return retrofit.create(apiClass);
    }


    @NotNull
    public final AGApi getAGApi() {
        // This follows the same steps as getV2UserApi, differing only in the interface class
        // passed to create.
        String baseUrl = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGApi> apiClass = AGApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + apiClass.getSimpleName() + ", " + "使用基础URL: " + baseUrl
        );
        Retrofit retrofit = AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl);
        return retrofit.create(apiClass);
    }


    @NotNull
    public final AGIntegralApi getAGIntegralApi(){
        String baseUrl = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGIntegralApi> apiClass = AGIntegralApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + apiClass.getSimpleName() + ", " + "使用基础URL: " + baseUrl
        );
        Retrofit retrofit = AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl);
        return retrofit.create(apiClass);
    }

    @NotNull
    public final AGWeatherApi getWeather() {
        String baseUrl = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGWeatherApi> apiClass = AGWeatherApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + apiClass.getSimpleName() + ", " + "使用基础URL: " + baseUrl
        );
        Retrofit retrofit = AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl);
        return retrofit.create(apiClass);
    }



}
