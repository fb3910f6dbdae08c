/*
 * Creates AGExpressApi objects on demand: get() pulls a Retrofit from retrofitProvider each time
 * and passes it to NetModule.INSTANCE.provideAGExpressApi, and no value is cached.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGExpressApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGExpressApiFactory implements Provider<AGExpressApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGExpressApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGExpressApi get() {
    return provideAGExpressApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGExpressApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGExpressApiFactory(retrofitProvider);
  }

  /**
   * This can be used without a factory instance; checkNotNullFromProvides rejects a null result
   * from NetModule with an exception.
   */
  public static AGExpressApi provideAGExpressApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGExpressApi(retrofit));
  }
}
