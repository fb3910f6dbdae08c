/*
 * Hands out AGBottomApi objects: each get() asks the stored provider for a Retrofit and forwards
 * it to NetModule.INSTANCE.provideAGBottomApi, and the result is not kept.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGBottomApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGBottomApiFactory implements Provider<AGBottomApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGBottomApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGBottomApi get() {
    return provideAGBottomApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGBottomApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGBottomApiFactory(retrofitProvider);
  }

  /**
   * This static path can be called without a factory; a null from NetModule is turned into an
   * exception by checkNotNullFromProvides.
   */
  public static AGBottomApi provideAGBottomApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGBottomApi(retrofit));
  }
}
