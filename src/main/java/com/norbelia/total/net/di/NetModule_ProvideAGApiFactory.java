/*
 * Supplies AGApi instances: each get() takes a Retrofit from the held provider and passes it to
 * NetModule.INSTANCE.provideAGApi, and nothing is cached here.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGApiFactory implements Provider<AGApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGApi get() {
    return provideAGApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGApiFactory(retrofitProvider);
  }

  /**
   * If NetModule returns null, checkNotNullFromProvides throws instead of letting null reach an
   * injection site.
   */
  public static AGApi provideAGApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGApi(retrofit));
  }
}
