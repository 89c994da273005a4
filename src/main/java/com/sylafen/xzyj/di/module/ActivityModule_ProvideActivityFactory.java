/*
 * Dagger factory that supplies an Activity by calling provideActivity on the given ActivityModule
 * each time get is called. create only wraps the constructor.
 */
package com.sylafen.xzyj.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // A null from the module fails here, when the value is provided, instead of later at the point
    // where the activity is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
