/*
 * Dagger factory for LensConPresenter. Each get() call builds a new presenter from a DataManager
 * taken from the provider, runs the members injector on it and returns it. Constructor injection
 * therefore always happens before member injection. create() only wraps the two arguments.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LensConPresenter_Factory implements Factory<LensConPresenter> {
  private final MembersInjector<LensConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public LensConPresenter_Factory(
      MembersInjector<LensConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LensConPresenter get() {
    // The provider is queried on every get(), so each presenter gets whatever DataManager the
    // provider hands out at that moment.
    LensConPresenter instance = new LensConPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LensConPresenter> create(
      MembersInjector<LensConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LensConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
