/*
 * Supplies AccountAndSafeApi instances: each get() takes a Retrofit from the held provider and
 * hands it to NetModule.INSTANCE.provideAccountAndSafeApi, and the class caches no result.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AccountAndSafeApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAccountAndSafeApiFactory implements Provider<AccountAndSafeApi> {
  /**
   * This provider is queried again on every get() rather than once at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAccountAndSafeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountAndSafeApi get() {
    return provideAccountAndSafeApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAccountAndSafeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAccountAndSafeApiFactory(retrofitProvider);
  }

  /**
   * This can be called without a factory; checkNotNullFromProvides throws if NetModule returns
   * null, so null never reaches an injection site.
   */
  public static AccountAndSafeApi provideAccountAndSafeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAccountAndSafeApi(retrofit));
  }
}
