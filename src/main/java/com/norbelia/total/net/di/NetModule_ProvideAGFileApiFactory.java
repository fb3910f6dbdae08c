/*
 * Supplies AGFileApi instances: each get() fetches a Retrofit from the provider and passes it to
 * NetModule.INSTANCE.provideAGFileApi, and nothing is stored.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGFileApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGFileApiFactory implements Provider<AGFileApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGFileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGFileApi get() {
    return provideAGFileApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGFileApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGFileApiFactory(retrofitProvider);
  }

  /**
   * If NetModule returns null here, checkNotNullFromProvides throws rather than returning it.
   */
  public static AGFileApi provideAGFileApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGFileApi(retrofit));
  }
}
