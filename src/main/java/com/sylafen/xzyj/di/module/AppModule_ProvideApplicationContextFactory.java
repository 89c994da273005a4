/*
 * Dagger factory that supplies the MyApplication instance by asking AppModule's
 * provideApplicationContext method on every get call. create only wraps the constructor.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.app.MyApplication;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    MyApplication provided = module.provideApplicationContext();
    // Rejecting null here makes a missing application fail when it is provided, not wherever it is
    // first used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
