/*
 * Dagger factory that supplies an Activity from FragmentModule, calling provideActivity on every
 * get. create only wraps the constructor.
 */
package com.sylafen.xzyj.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // Null from the module throws here, so fragment-scoped users never receive a null activity
    // from this factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
