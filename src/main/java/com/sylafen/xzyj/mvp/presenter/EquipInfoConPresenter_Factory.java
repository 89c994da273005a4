/*
 * Dagger factory that creates a new EquipInfoConPresenter per get(), passing the DataManager from
 * its provider to the constructor and then letting the members injector complete any field or
 * method injection. The static create() just stores both dependencies in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipInfoConPresenter_Factory implements Factory<EquipInfoConPresenter> {
  private final MembersInjector<EquipInfoConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EquipInfoConPresenter_Factory(
      MembersInjector<EquipInfoConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EquipInfoConPresenter get() {
    EquipInfoConPresenter instance = new EquipInfoConPresenter(dataManagerProvider.get());
    // Runs after the constructor, because members are injected into an instance that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EquipInfoConPresenter> create(
      MembersInjector<EquipInfoConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EquipInfoConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
