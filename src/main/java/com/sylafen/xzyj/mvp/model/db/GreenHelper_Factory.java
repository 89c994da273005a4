/*
 * Dagger factory with a single enum instance; create() returns that instance, and get() builds a
 * new GreenHelper on every call.
 */
package com.sylafen.xzyj.mvp.model.db;

import dagger.internal.Factory;

public enum GreenHelper_Factory implements Factory<GreenHelper> {
  INSTANCE;

  @Override
  public GreenHelper get() {
    return new GreenHelper();
  }

  public static Factory<GreenHelper> create() {
    return INSTANCE;
  }
}
