/*
 * Yields AGReceiptApi values: each get() fetches a Retrofit from retrofitProvider and hands it to
 * NetModule.INSTANCE.provideAGReceiptApi, and this class stores nothing.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGReceiptApiFactory implements Provider<AGReceiptApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGReceiptApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGReceiptApi get() {
    return provideAGReceiptApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGReceiptApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGReceiptApiFactory(retrofitProvider);
  }

  /**
   * This is the static route to the same object; checkNotNullFromProvides raises an exception
   * instead of passing on a null from NetModule.
   */
  public static AGReceiptApi provideAGReceiptApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGReceiptApi(retrofit));
  }
}
