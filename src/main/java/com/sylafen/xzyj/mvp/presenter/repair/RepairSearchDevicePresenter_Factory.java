/*
 * Dagger factory for RepairSearchDevicePresenter. On every get it constructs a fresh presenter
 * with the DataManager taken from its provider, then hands that instance to the members injector
 * to fill its injected fields. The constructor argument is therefore always set before any field
 * injection. The static create method only wraps the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairSearchDevicePresenter_Factory implements Factory<RepairSearchDevicePresenter> {
  private final MembersInjector<RepairSearchDevicePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RepairSearchDevicePresenter_Factory(
      MembersInjector<RepairSearchDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RepairSearchDevicePresenter get() {
    // The DataManager provider is asked once per presenter; whether presenters share a DataManager
    // depends on that provider.
    RepairSearchDevicePresenter instance = new RepairSearchDevicePresenter(dataManagerProvider.get());
    // Members are injected into the constructed instance before it is returned, so callers never
    // see a presenter without its injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RepairSearchDevicePresenter> create(
      MembersInjector<RepairSearchDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RepairSearchDevicePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
