/*
 * Dagger factory that builds the MyApis service by passing the Retrofit instance from its provider
 * to HttpModule.provideMyService, and rejects a null result.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.mvp.model.http.api.MyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyServiceFactory implements Factory<MyApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyApis get() {
    // Retrofit is fetched from its provider on every get call. Whether that is the same instance
    // each time depends on how the provider is scoped.
    MyApis provided = module.provideMyService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyApis> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMyServiceFactory(module, retrofitProvider);
  }
}
