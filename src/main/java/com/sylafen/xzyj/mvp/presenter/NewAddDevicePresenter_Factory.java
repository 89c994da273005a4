/*
 * Builds NewAddDevicePresenter instances for injection. Each get() takes a DataManager from
 * dataManagerProvider, constructs a new presenter with it, and runs membersInjector on that
 * presenter before returning it. No instance is kept between calls. create is a static shorthand
 * for the constructor.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * NewAddDevice
 */

public final class NewAddDevicePresenter_Factory implements Factory<NewAddDevicePresenter> {
  private final MembersInjector<NewAddDevicePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public NewAddDevicePresenter_Factory(
      MembersInjector<NewAddDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewAddDevicePresenter get() {
    NewAddDevicePresenter instance =
        new NewAddDevicePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewAddDevicePresenter> create(
      MembersInjector<NewAddDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new NewAddDevicePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
