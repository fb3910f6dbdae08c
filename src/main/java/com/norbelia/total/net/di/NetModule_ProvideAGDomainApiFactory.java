/*
 * Supplies AGDomainApi instances: each get() takes a Retrofit from the injected provider and hands
 * it to NetModule.INSTANCE.provideAGDomainApi, keeping nothing between calls.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGDomainApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGDomainApiFactory implements Provider<AGDomainApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGDomainApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGDomainApi get() {
    return provideAGDomainApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGDomainApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGDomainApiFactory(retrofitProvider);
  }

  /**
   * A null from NetModule fails here through checkNotNullFromProvides instead of reaching the code
   * that injects it.
   */
  public static AGDomainApi provideAGDomainApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGDomainApi(retrofit));
  }
}
