/*
 * Builds ExternalDeviceWanPresenter instances for Dagger. get() constructs the presenter with a
 * DataManager from the provider and then applies the members injector. create() wraps both
 * dependencies in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalDeviceWanPresenter_Factory implements Factory<ExternalDeviceWanPresenter> {
  private final MembersInjector<ExternalDeviceWanPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ExternalDeviceWanPresenter_Factory(
      MembersInjector<ExternalDeviceWanPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExternalDeviceWanPresenter get() {
    ExternalDeviceWanPresenter instance = new ExternalDeviceWanPresenter(dataManagerProvider.get());
    // Injection runs after construction. Each get() returns a fresh presenter, so instances are
    // never shared between callers.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExternalDeviceWanPresenter> create(
      MembersInjector<ExternalDeviceWanPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ExternalDeviceWanPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
