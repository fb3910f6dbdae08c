/*
 * Provides AGUserApi instances: get() takes a Retrofit from the held provider on each call and
 * delegates to NetModule.INSTANCE.provideAGUserApi, without caching.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGUserApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGUserApiFactory implements Provider<AGUserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGUserApi get() {
    return provideAGUserApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGUserApiFactory(retrofitProvider);
  }

  /**
   * If NetModule returns null, checkNotNullFromProvides throws rather than letting null reach an
   * injection site.
   */
  public static AGUserApi provideAGUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGUserApi(retrofit));
  }
}
