/*
 * Produces AGGoodsApi objects: get() asks retrofitProvider for a Retrofit on every call and
 * forwards it to NetModule.INSTANCE.provideAGGoodsApi, with no caching.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGGoodsApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGGoodsApiFactory implements Provider<AGGoodsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGGoodsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGGoodsApi get() {
    return provideAGGoodsApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGGoodsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGGoodsApiFactory(retrofitProvider);
  }

  /**
   * This is callable statically without a factory; a null result from NetModule is turned into an
   * exception by checkNotNullFromProvides.
   */
  public static AGGoodsApi provideAGGoodsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGGoodsApi(retrofit));
  }
}
