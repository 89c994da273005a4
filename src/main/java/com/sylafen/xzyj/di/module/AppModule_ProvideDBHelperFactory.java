/*
 * Dagger factory for DBHelper. Each get first takes a GreenHelper from its provider, then passes
 * it to AppModule's provideDBHelper, and returns the result. The static create builds the factory
 * from the same two inputs.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.mvp.model.db.DBHelper;
import com.sylafen.xzyj.mvp.model.db.GreenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<GreenHelper> greenHelperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module, Provider<GreenHelper> greenHelperProvider) {
    this.module = module;
    this.greenHelperProvider = greenHelperProvider;
  }

  @Override
  public DBHelper get() {
    // The GreenHelper is fetched on every call, so this factory caches nothing; any reuse depends
    // on the provider and the module.
    DBHelper provided = module.provideDBHelper(greenHelperProvider.get());
    // A null DBHelper stops injection here with an exception instead of passing on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DBHelper> create(AppModule module, Provider<GreenHelper> greenHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, greenHelperProvider);
  }
}
