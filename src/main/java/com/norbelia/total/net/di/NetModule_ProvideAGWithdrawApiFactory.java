/*
 * Produces AGWithdrawApi objects: get() requests a Retrofit from the provider on every call and
 * passes it to NetModule.INSTANCE.provideAGWithdrawApi, and no value is stored.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGWithdrawApiFactory implements Provider<AGWithdrawApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWithdrawApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWithdrawApi get() {
    return provideAGWithdrawApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWithdrawApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWithdrawApiFactory(retrofitProvider);
  }

  /**
   * This is the static route to the same object; checkNotNullFromProvides turns a null from
   * NetModule into an exception instead of returning it.
   */
  public static AGWithdrawApi provideAGWithdrawApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWithdrawApi(retrofit));
  }
}
