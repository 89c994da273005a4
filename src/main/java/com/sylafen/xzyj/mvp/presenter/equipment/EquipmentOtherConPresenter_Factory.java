/*
 * Supplies EquipmentOtherConPresenter instances to the injector: each get builds a new presenter
 * from the DataManager provider, then runs the members injector on it.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentOtherConPresenter_Factory implements Factory<EquipmentOtherConPresenter> {
  private final MembersInjector<EquipmentOtherConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EquipmentOtherConPresenter_Factory(
      MembersInjector<EquipmentOtherConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EquipmentOtherConPresenter get() {
    EquipmentOtherConPresenter instance = new EquipmentOtherConPresenter(dataManagerProvider.get());
    // Members injection runs after construction, so it always works on a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the two arguments; no presenter is created until get is called.
   */
  public static Factory<EquipmentOtherConPresenter> create(
      MembersInjector<EquipmentOtherConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EquipmentOtherConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
