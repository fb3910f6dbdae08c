/*
 * Yields AGCurrencyApi objects: each get() takes a fresh Retrofit from the provider and calls
 * NetModule.INSTANCE.provideAGCurrencyApi with it, and this class stores no result.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGCurrencyApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGCurrencyApiFactory implements Provider<AGCurrencyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGCurrencyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGCurrencyApi get() {
    return provideAGCurrencyApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGCurrencyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGCurrencyApiFactory(retrofitProvider);
  }

  /**
   * This is the static route to the same object; checkNotNullFromProvides throws when NetModule's
   * method returns null.
   */
  public static AGCurrencyApi provideAGCurrencyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGCurrencyApi(retrofit));
  }
}
