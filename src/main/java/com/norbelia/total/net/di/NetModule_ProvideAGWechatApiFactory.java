/*
 * Hands out AGWechatApi instances: each get() pulls a Retrofit from the stored provider and
 * delegates to NetModule.INSTANCE.provideAGWechatApi, keeping nothing.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGWechatApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGWechatApiFactory implements Provider<AGWechatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWechatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWechatApi get() {
    return provideAGWechatApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWechatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWechatApiFactory(retrofitProvider);
  }

  /**
   * This can be used without a factory instance; a null result from NetModule fails here through
   * checkNotNullFromProvides.
   */
  public static AGWechatApi provideAGWechatApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWechatApi(retrofit));
  }
}
