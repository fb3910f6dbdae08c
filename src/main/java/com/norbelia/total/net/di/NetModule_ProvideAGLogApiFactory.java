/*
 * Supplies AGLogApi objects: every get() pulls a Retrofit from the provider and passes it to
 * NetModule.INSTANCE.provideAGLogApi, and no result is cached here.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGLogApi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGLogApiFactory implements Provider<AGLogApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGLogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGLogApi get() {
    return provideAGLogApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGLogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGLogApiFactory(retrofitProvider);
  }

  /**
   * This can be called without a factory instance; a null from NetModule makes
   * checkNotNullFromProvides throw.
   */
  public static AGLogApi provideAGLogApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGLogApi(retrofit));
  }
}
