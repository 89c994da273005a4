/*
 * Builds a NetworkSettingPresenter for Dagger on each get() call. It takes a DataManager from the
 * provider and passes it to the constructor, then runs the members injector on the new object
 * before returning it. No instance is cached, so every get() yields a fresh presenter.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSettingPresenter_Factory
    implements Factory<NetworkSettingPresenter> {
  private final MembersInjector<NetworkSettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NetworkSettingPresenter_Factory(
      MembersInjector<NetworkSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NetworkSettingPresenter get() {
    NetworkSettingPresenter instance =
        new NetworkSettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NetworkSettingPresenter> create(
      MembersInjector<NetworkSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NetworkSettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
