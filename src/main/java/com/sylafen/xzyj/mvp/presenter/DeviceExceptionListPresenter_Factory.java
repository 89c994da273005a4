/*
 * Dagger factory producing a fresh DeviceExceptionListPresenter per get(): the constructor
 * receives the DataManager pulled from its provider, and the members injector then completes any
 * field or method injection on that instance. The static create() just stores both dependencies in
 * a new factory.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceExceptionListPresenter_Factory implements Factory<DeviceExceptionListPresenter> {
  private final MembersInjector<DeviceExceptionListPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceExceptionListPresenter_Factory(
      MembersInjector<DeviceExceptionListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceExceptionListPresenter get() {
    DeviceExceptionListPresenter instance = new DeviceExceptionListPresenter(dataManagerProvider.get());
    // Must follow the constructor call, because injection needs an existing instance to work on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceExceptionListPresenter> create(
      MembersInjector<DeviceExceptionListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DeviceExceptionListPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
