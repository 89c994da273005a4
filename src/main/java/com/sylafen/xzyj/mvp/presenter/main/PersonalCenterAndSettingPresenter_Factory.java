/*
 * Creates PersonalCenterAndSettingPresenter instances for Dagger on each get() call. It constructs
 * the presenter with a DataManager taken from the provider, then lets the members injector fill in
 * any injected members before handing the presenter out. The static create method wraps the same
 * two dependencies in a new factory, and nothing is cached between calls.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalCenterAndSettingPresenter_Factory
    implements Factory<PersonalCenterAndSettingPresenter> {
  private final MembersInjector<PersonalCenterAndSettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public PersonalCenterAndSettingPresenter_Factory(
      MembersInjector<PersonalCenterAndSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PersonalCenterAndSettingPresenter get() {
    PersonalCenterAndSettingPresenter instance =
        new PersonalCenterAndSettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalCenterAndSettingPresenter> create(
      MembersInjector<PersonalCenterAndSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new PersonalCenterAndSettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
