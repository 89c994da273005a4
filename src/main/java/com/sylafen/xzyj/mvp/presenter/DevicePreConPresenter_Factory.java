/*
 * Dagger factory building a new DevicePreConPresenter on each get(): the constructor gets the
 * DataManager from the provider, then the members injector fills any injectable fields or methods
 * on the result. create() wraps the two dependencies in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePreConPresenter_Factory implements Factory<DevicePreConPresenter> {
  private final MembersInjector<DevicePreConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DevicePreConPresenter_Factory(
      MembersInjector<DevicePreConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DevicePreConPresenter get() {
    DevicePreConPresenter instance = new DevicePreConPresenter(dataManagerProvider.get());
    // Follows construction, since injection needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DevicePreConPresenter> create(
      MembersInjector<DevicePreConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DevicePreConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
