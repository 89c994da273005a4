/*
 * Builds PingPresenter instances for Dagger. get() constructs the presenter with a DataManager
 * from the provider and applies the members injector. create() bundles both dependencies into a
 * new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingPresenter_Factory implements Factory<PingPresenter> {
  private final MembersInjector<PingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public PingPresenter_Factory(
      MembersInjector<PingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PingPresenter get() {
    PingPresenter instance = new PingPresenter(mDataManagerProvider.get());
    // Injection follows construction, and every get() produces a separate presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PingPresenter> create(
      MembersInjector<PingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new PingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
