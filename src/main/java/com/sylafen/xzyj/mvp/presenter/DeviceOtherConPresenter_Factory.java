/*
 * Dagger factory whose get() constructs a new DeviceOtherConPresenter from the DataManager
 * supplied by its provider, then passes it to the members injector so any remaining injectable
 * members are filled. create() only bundles the injector and provider into a factory.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceOtherConPresenter_Factory implements Factory<DeviceOtherConPresenter> {
  private final MembersInjector<DeviceOtherConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceOtherConPresenter_Factory(
      MembersInjector<DeviceOtherConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceOtherConPresenter get() {
    DeviceOtherConPresenter instance = new DeviceOtherConPresenter(dataManagerProvider.get());
    // Placed after construction, as members can only be injected into an instance that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceOtherConPresenter> create(
      MembersInjector<DeviceOtherConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DeviceOtherConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
