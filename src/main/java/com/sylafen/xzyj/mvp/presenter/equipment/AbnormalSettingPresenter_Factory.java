/*
 * Supplies AbnormalSettingPresenter instances for Dagger. get asks the provider for a DataManager,
 * constructs a new presenter with it and applies the members injector before returning it, so
 * every call yields a separate presenter. The static create method takes the injector and the
 * provider and returns a factory built from them.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbnormalSettingPresenter_Factory implements Factory<AbnormalSettingPresenter> {
  private final MembersInjector<AbnormalSettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AbnormalSettingPresenter_Factory(
      MembersInjector<AbnormalSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AbnormalSettingPresenter get() {
    AbnormalSettingPresenter instance = new AbnormalSettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AbnormalSettingPresenter> create(
      MembersInjector<AbnormalSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AbnormalSettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
