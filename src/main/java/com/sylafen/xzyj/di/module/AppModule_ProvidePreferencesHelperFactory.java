/*
 * Dagger factory for PreferencesHelper. On every get it obtains an ImplPreferencesHelper from its
 * provider and passes it to AppModule's providePreferencesHelper, returning that method's result
 * as the PreferencesHelper binding. The static create method builds the factory from the module
 * and the provider.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.mvp.model.prefs.ImplPreferencesHelper;
import com.sylafen.xzyj.mvp.model.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The concrete helper comes from its own provider on every call, and the module decides what
    // PreferencesHelper value to return for it.
    PreferencesHelper provided = module.providePreferencesHelper(implPreferencesHelperProvider.get());
    // A null result fails fast here rather than reaching the classes that depend on preferences.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferencesHelper> create(AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }
}
