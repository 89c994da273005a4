/*
 * Supplies DeviceDetailPresenter instances for Dagger. get takes a DataManager from
 * dataManagerProvider and constructs a new presenter with it. It then applies membersInjector, so
 * injected members are set only after the constructor has run, and returns that fresh instance.
 * create is a static shortcut that wraps both collaborators in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailPresenter_Factory implements Factory<DeviceDetailPresenter> {
  private final MembersInjector<DeviceDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceDetailPresenter_Factory(
      MembersInjector<DeviceDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceDetailPresenter get() {
    DeviceDetailPresenter instance = new DeviceDetailPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceDetailPresenter> create(
      MembersInjector<DeviceDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DeviceDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
