/*
 * Builds every network API interface from one shared Retrofit and hands each one out by its class.
 * The Retrofit provider and each API provider are wrapped in DoubleCheck. The first api call for a
 * type creates its Retrofit-backed instance, and later calls return that same instance. Injecting
 * MainActivity only logs, so api is the only way to reach the services.
 */
package injection;

import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGBottomApi;
import com.norbelia.total.interfacee.net.AGContactApi;
import com.norbelia.total.interfacee.net.AGCurrencyApi;
import com.norbelia.total.interfacee.net.AGDomainApi;
import com.norbelia.total.interfacee.net.AGExpressApi;
import com.norbelia.total.interfacee.net.AGFeedBackApi;
import com.norbelia.total.interfacee.net.AGFileApi;
import com.norbelia.total.interfacee.net.AGGoodsApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGLogApi;
import com.norbelia.total.interfacee.net.AGReceiptApi;
import com.norbelia.total.interfacee.net.AGUserApi;
import com.norbelia.total.interfacee.net.AGVipApi;
import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.interfacee.net.AGWechatApi;
import com.norbelia.total.interfacee.net.AGWithdrawApi;
import com.norbelia.total.interfacee.net.AccountAndSafeApi;
import com.norbelia.total.interfacee.net.MarketApi;
import com.norbelia.screen.record.activity.MainActivity;
import com.norbelia.screen.record.activity.MainActivityInjector;
import com.norbelia.total.net.di.*;
import com.norbelia.total.utils.LogUtils;
import com.norbelia.total.net.module.AGNetModule;

import java.util.HashMap;
import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * The app's singleton component, created once by the Application: the Retrofit from AGNetModule,
 * built on first use and then shared, and one API per interface through the NetModule factories.
 */
public final class AppSingletonComponent implements MainActivityInjector {

    /**
     * Field initialisers run before the constructor body, so this provider already exists when the
     * constructor hands it to every factory. DoubleCheck builds the base URL and the Retrofit only
     * on the first get, and all APIs then share them.
     */
    private final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
            () -> AGNetModule.INSTANCE.provideDefaultRetrofit(AGNetModule.INSTANCE.provideBaseUrlApi()));

    /**
     * Keyed by interface class. Each value is a memoising provider whose type matches its key,
     * which is what lets the cast in api succeed.
     */
    private final Map<Class<?>, Provider<?>> apiProviders = new HashMap<>();

    /**
     * Registers one API per interface. The factories are only wrapped here, and their instances
     * are made later, when api first asks for their type.
     */
    public AppSingletonComponent() {
        put(AGApi.class, NetModule_ProvideAGApiFactory.create(retrofitProvider));
        put(AGBottomApi.class, NetModule_ProvideAGBottomApiFactory.create(retrofitProvider));
        put(AGContactApi.class, NetModule_ProvideAGContactApiFactory.create(retrofitProvider));
        put(AGCurrencyApi.class, NetModule_ProvideAGCurrencyApiFactory.create(retrofitProvider));
        put(AGDomainApi.class, NetModule_ProvideAGDomainApiFactory.create(retrofitProvider));
        put(AGExpressApi.class, NetModule_ProvideAGExpressApiFactory.create(retrofitProvider));
        put(AGFeedBackApi.class, NetModule_ProvideAGFeedBackApiFactory.create(retrofitProvider));
        put(AGFileApi.class, NetModule_ProvideAGFileApiFactory.create(retrofitProvider));
        put(AGGoodsApi.class, NetModule_ProvideAGGoodsApiFactory.create(retrofitProvider));
        put(AGIntegralApi.class, NetModule_ProvideAGIntegralApiFactory.create(retrofitProvider));
        put(AGLogApi.class, NetModule_ProvideAGLogApiFactory.create(retrofitProvider));
        put(AGReceiptApi.class, NetModule_ProvideAGReceiptApiFactory.create(retrofitProvider));
        put(AGUserApi.class, NetModule_ProvideAGUserApiFactory.create(retrofitProvider));
        put(AGVipApi.class, NetModule_ProvideAGVipApiFactory.create(retrofitProvider));
        put(AGWeatherApi.class, NetModule_ProvideAGWeatherApiFactory.create(retrofitProvider));
        put(AGWechatApi.class, NetModule_ProvideAGWechatApiFactory.create(retrofitProvider));
        put(AGWithdrawApi.class, NetModule_ProvideAGWithdrawApiFactory.create(retrofitProvider));
        put(AccountAndSafeApi.class, NetModule_ProvideAccountAndSafeApiFactory.create(retrofitProvider));
        put(MarketApi.class, NetModule_ProvideMarketApiFactory.create(retrofitProvider));
    }

    /**
     * Wraps the factory so its instance is created once, on the first get. Taking Class<T> and
     * Provider<T> together keeps each key and value of the same type.
     */
    private <T> void put(Class<T> type, Provider<T> factory) {
        apiProviders.put(type, DoubleCheck.provider(factory));
    }

    /** MainActivity takes no members of its own: injecting it only records that it ran. */
    @Override
    public void inject(MainActivity mainActivity) {
        // MainActivityTest counts this exact tag and message, and expects one line for one
        // launched MainActivity.
        LogUtils.INSTANCE.log("AppSingletonComponent", "inject MainActivity");
    }

    /**
     * Returns the shared instance for type and creates it on the first call. The type must be one
     * of the classes registered in the constructor, because any other class has no provider in the
     * map.
     */
    public <T> T api(Class<T> type) {
        return type.cast(apiProviders.get(type).get());
    }
}
