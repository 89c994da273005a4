/*
 * Dagger factory that produces a DataManager by passing an HttpHelper, a PreferencesHelper and a
 * DBHelper to AppModule.provideDataManager. Each get call pulls values from the three providers
 * and calls the module again, so any single-instance behaviour has to come from the providers or
 * from scoping around this factory.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.db.DBHelper;
import com.sylafen.xzyj.mvp.model.http.HttpHelper;
import com.sylafen.xzyj.mvp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DBHelper> dbHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DataManager get() {
    // The providers are resolved in argument order: HTTP, then preferences, then database. If one
    // of them throws, provideDataManager is never called.
    DataManager provided = module.provideDataManager(
        httpHelperProvider.get(), preferencesHelperProvider.get(), dbHelperProvider.get());
    // A null is rejected here because the provider method is not @Nullable, so the failure shows
    // up at this call instead of as a later null dereference.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path used by component code; it gives the same result as calling the
   * constructor directly.
   */
  public static Factory<DataManager> create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DBHelper> dbHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, httpHelperProvider, preferencesHelperProvider, dbHelperProvider);
  }
}
