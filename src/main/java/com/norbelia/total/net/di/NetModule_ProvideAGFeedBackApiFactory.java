/*
 * Provides AGFeedBackApi values: every get() requests a Retrofit from the held provider and
 * delegates to NetModule.INSTANCE.provideAGFeedBackApi, and the class keeps no result.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGFeedBackApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGFeedBackApiFactory implements Provider<AGFeedBackApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGFeedBackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGFeedBackApi get() {
    return provideAGFeedBackApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGFeedBackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGFeedBackApiFactory(retrofitProvider);
  }

  /**
   * The static form skips the factory object; checkNotNullFromProvides throws if NetModule hands
   * back null, so callers never see null.
   */
  public static AGFeedBackApi provideAGFeedBackApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGFeedBackApi(retrofit));
  }
}
