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

/**
 * Singleton holder for Retrofit service proxies. Every getter builds its service against the ANGUO
 * base URL, and none of them caches what it returns.
 */
public final class BaseApi {

    public static final int $stable = 0;
    public static final BaseApi INSTANCE = new BaseApi();
    private BaseApi() {
    }

    public final AGUserApi getV2UserAPi() {
        AGNetModule module = AGNetModule.INSTANCE;
        // The base URL is read on every call, so a change in ServerUrlConfig applies to later
        // calls only. Proxies already handed out keep their old URL.
        String ANGUO_BASE_URL = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGUserApi> azClass = AGUserApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + azClass.getSimpleName() + ", " + "使用基础URL: " + ANGUO_BASE_URL
        );
        // A Retrofit is requested on every call. Callers that need the service often should keep
        // the returned proxy rather than call this getter again.
        Retrofit retrofit = module.provideDefaultRetrofit(ANGUO_BASE_URL);
        // Retrofit rejects a class that is not an interface, so each Api type must stay an
        // interface.
        return retrofit.create(azClass);
    }

    public final AGLogApi getLogApi() {
        AGNetModule module = AGNetModule.INSTANCE;
        String ANGUO_BASE_URL = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGLogApi> azClass = AGLogApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + azClass.getSimpleName() + ", " + "使用基础URL: " + ANGUO_BASE_URL
        );
        Retrofit retrofit = module.provideDefaultRetrofit(ANGUO_BASE_URL);
        return retrofit.create(azClass);
    }


    @NotNull
    public final AGApi getAGAPi() {
        AGNetModule module = AGNetModule.INSTANCE;
        String ANGUO_BASE_URL = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGApi> azClass =AGApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + azClass.getSimpleName() + ", " + "使用基础URL: " + ANGUO_BASE_URL
        );
        Retrofit retrofit = module.provideDefaultRetrofit(ANGUO_BASE_URL);
        return retrofit.create(azClass);
    }


    @NotNull
    public final AGIntegralApi getAGIntegralApi(){
        AGNetModule module = AGNetModule.INSTANCE;
        String ANGUO_BASE_URL = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGIntegralApi> azClass = AGIntegralApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + azClass.getSimpleName() + ", " + "使用基础URL: " + ANGUO_BASE_URL
        );
        Retrofit retrofit = module.provideDefaultRetrofit(ANGUO_BASE_URL);
        return retrofit.create(azClass);
    }

    @NotNull
    public final AGWeatherApi getWeather() {
        AGNetModule module = AGNetModule.INSTANCE;
        String ANGUO_BASE_URL = ServerUrlConfig.INSTANCE.getANGUO_BASE_URL();
        Class<AGWeatherApi> azClass = AGWeatherApi.class;
        LogUtils.INSTANCE.log("AppModule",
                "创建API服务: " + azClass.getSimpleName() + ", " + "使用基础URL: " + ANGUO_BASE_URL
        );
        Retrofit retrofit = module.provideDefaultRetrofit(ANGUO_BASE_URL);
        return retrofit.create(azClass);
    }



}
