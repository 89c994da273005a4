/*
 * Builds EquipmentSurveyPresenter instances for Dagger. get() constructs the presenter with a
 * DataManager taken from the provider, then runs the members injector on it before returning it.
 * create() is the static entry point that wires both dependencies into a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentSurveyPresenter_Factory implements Factory<EquipmentSurveyPresenter> {
  private final MembersInjector<EquipmentSurveyPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public EquipmentSurveyPresenter_Factory(
      MembersInjector<EquipmentSurveyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public EquipmentSurveyPresenter get() {
    EquipmentSurveyPresenter instance = new EquipmentSurveyPresenter(mDataManagerProvider.get());
    // Fields and methods are injected only after the constructor returns. Every get() call creates
    // a new presenter rather than returning a cached one.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EquipmentSurveyPresenter> create(
      MembersInjector<EquipmentSurveyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new EquipmentSurveyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
