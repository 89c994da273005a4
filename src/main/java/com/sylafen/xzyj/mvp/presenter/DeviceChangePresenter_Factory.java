/*
 * Dagger factory that builds a new DeviceChangePresenter on each get() call: it takes a
 * DataManager from the provider for the constructor, then hands the instance to the members
 * injector to fill any injectable fields or methods. create() simply wraps the two dependencies.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChangePresenter_Factory implements Factory<DeviceChangePresenter> {
  private final MembersInjector<DeviceChangePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceChangePresenter_Factory(
      MembersInjector<DeviceChangePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceChangePresenter get() {
    DeviceChangePresenter instance = new DeviceChangePresenter(dataManagerProvider.get());
    // Runs after construction, since members can only be injected into an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceChangePresenter> create(
      MembersInjector<DeviceChangePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DeviceChangePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
