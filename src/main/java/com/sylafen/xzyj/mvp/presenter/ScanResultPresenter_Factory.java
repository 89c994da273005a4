/*
 * Builds a new ScanResultPresenter on each get() call. It constructs the presenter with the
 * DataManager from its provider and then runs the members injector on it. No instance is kept
 * between calls, so scoping, if any, has to come from whoever holds this factory.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanResultPresenter_Factory implements Factory<ScanResultPresenter> {
  private final MembersInjector<ScanResultPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ScanResultPresenter_Factory(
      MembersInjector<ScanResultPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanResultPresenter get() {
    ScanResultPresenter instance = new ScanResultPresenter(dataManagerProvider.get());
    // Injection runs only after the constructor has stored the DataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanResultPresenter> create(
      MembersInjector<ScanResultPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Static helper that wraps the two providers in a fresh factory.
    return new ScanResultPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
