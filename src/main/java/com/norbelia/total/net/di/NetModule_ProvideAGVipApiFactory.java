/*
 * Creates AGVipApi objects: each get() asks the provider for a Retrofit and passes it to
 * NetModule.INSTANCE.provideAGVipApi, and nothing is kept between calls.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGVipApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGVipApiFactory implements Provider<AGVipApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGVipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGVipApi get() {
    return provideAGVipApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGVipApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGVipApiFactory(retrofitProvider);
  }

  /**
   * This is callable without building the factory; a null from NetModule is rejected by
   * checkNotNullFromProvides.
   */
  public static AGVipApi provideAGVipApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGVipApi(retrofit));
  }
}
