/*
 * Dagger factory for Retrofit. Each get takes an OkHttpClient from the client provider and passes
 * it to HttpModule's provideMyRetrofit, so the Retrofit instance is built on that client. create
 * builds the factory from the module and provider.
 */
package com.sylafen.xzyj.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class HttpModule_ProvideMyRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMyRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before the module is called, so the client binding is resolved
    // first.
    Retrofit provided = module.provideMyRetrofit(clientProvider.get());
    // A null Retrofit throws here instead of failing later in an HTTP call.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMyRetrofitFactory(module, clientProvider);
  }
}
