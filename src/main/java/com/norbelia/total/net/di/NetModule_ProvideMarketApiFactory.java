/*
 * Provides MarketApi objects: every get() fetches a Retrofit from retrofitProvider and delegates
 * to NetModule.INSTANCE.provideMarketApi, keeping nothing between calls.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.MarketApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideMarketApiFactory implements Provider<MarketApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMarketApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarketApi get() {
    return provideMarketApi(retrofitProvider.get());
  }

  public static NetModule_ProvideMarketApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMarketApiFactory(retrofitProvider);
  }

  /**
   * If NetModule returns null, checkNotNullFromProvides throws rather than passing null to the
   * caller.
   */
  public static MarketApi provideMarketApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideMarketApi(retrofit));
  }
}
