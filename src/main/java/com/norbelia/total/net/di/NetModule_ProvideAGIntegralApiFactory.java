/*
 * Hands out AGIntegralApi instances: each get() takes a Retrofit from the stored provider and
 * delegates to NetModule.INSTANCE.provideAGIntegralApi, keeping nothing between calls.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGIntegralApiFactory implements Provider<AGIntegralApi> {
  /**
   * This field is read on every get(), so each call may receive whatever Retrofit the provider
   * currently supplies.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGIntegralApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGIntegralApi get() {
    return provideAGIntegralApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGIntegralApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGIntegralApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if NetModule returns null, so injection sites never receive
   * null.
   */
  public static AGIntegralApi provideAGIntegralApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGIntegralApi(retrofit));
  }
}
