/*
 * Produces AGContactApi values: every get() fetches a Retrofit from retrofitProvider and delegates
 * to NetModule.INSTANCE.provideAGContactApi, with no caching in this class.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGContactApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGContactApiFactory implements Provider<AGContactApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGContactApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGContactApi get() {
    return provideAGContactApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGContactApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGContactApiFactory(retrofitProvider);
  }

  /**
   * Callable without building the factory; checkNotNullFromProvides throws if NetModule yields
   * null rather than passing it on.
   */
  public static AGContactApi provideAGContactApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGContactApi(retrofit));
  }
}
