/*
 * Dagger factory for HttpHelper. On each get it pulls a RetrofitHelper from its provider and hands
 * it to AppModule's provideHttpHelper, whose result becomes the binding. create builds the factory
 * from the module and that provider.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.mvp.model.http.HttpHelper;
import com.sylafen.xzyj.mvp.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The RetrofitHelper provider is asked again on each call, so whether the same helper is
    // shared depends on that provider, not on this class.
    HttpHelper provided = module.provideHttpHelper(retrofitHelperProvider.get());
    // Null from the module is refused with an exception at provision time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpHelper> create(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }
}
