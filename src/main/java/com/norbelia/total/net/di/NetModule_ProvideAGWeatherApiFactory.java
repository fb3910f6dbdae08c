/*
 * Supplies AGWeatherApi values: every get() fetches a Retrofit from retrofitProvider and forwards
 * it to NetModule.INSTANCE.provideAGWeatherApi, and this class caches no result.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGWeatherApiFactory implements Provider<AGWeatherApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWeatherApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWeatherApi get() {
    return provideAGWeatherApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWeatherApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWeatherApiFactory(retrofitProvider);
  }

  /**
   * The static form avoids creating a factory; checkNotNullFromProvides throws if NetModule hands
   * back null, so no null is injected.
   */
  public static AGWeatherApi provideAGWeatherApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWeatherApi(retrofit));
  }
}
