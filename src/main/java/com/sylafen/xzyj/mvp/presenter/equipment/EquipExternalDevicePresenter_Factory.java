/*
 * Factory for EquipExternalDevicePresenter. get builds a new presenter with the DataManager from
 * the provider and then applies the members injector. create wraps both dependencies in a new
 * factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipExternalDevicePresenter_Factory
    implements Factory<EquipExternalDevicePresenter> {
  private final MembersInjector<EquipExternalDevicePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EquipExternalDevicePresenter_Factory(
      MembersInjector<EquipExternalDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EquipExternalDevicePresenter get() {
    // Constructor injection happens first, so members are injected only into an instance whose
    // DataManager is already set. No instance is cached between calls.
    EquipExternalDevicePresenter instance = new EquipExternalDevicePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EquipExternalDevicePresenter> create(
      MembersInjector<EquipExternalDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EquipExternalDevicePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
