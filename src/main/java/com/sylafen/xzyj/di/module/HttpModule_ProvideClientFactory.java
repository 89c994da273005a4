/*
 * Dagger factory that returns the OkHttpClient built by HttpModule's provideClient, calling it
 * again on every get. create only wraps the constructor.
 */
package com.sylafen.xzyj.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient();
    // A null client is rejected here when it is provided.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module) {
    return new HttpModule_ProvideClientFactory(module);
  }
}
