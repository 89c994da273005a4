/*
 * Dagger factory for SelectAbnormalDevicePresenter. get() obtains a DataManager from the provider,
 * constructs the presenter with it, then applies the members injector to that instance before
 * returning it. Each call creates a separate presenter, and create() only packages the two
 * dependencies into a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAbnormalDevicePresenter_Factory implements Factory<SelectAbnormalDevicePresenter> {
  private final MembersInjector<SelectAbnormalDevicePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SelectAbnormalDevicePresenter_Factory(
      MembersInjector<SelectAbnormalDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectAbnormalDevicePresenter get() {
    // The DataManager is fetched per call, so repeated get() calls may share or differ in
    // DataManager depending on the provider's scope.
    SelectAbnormalDevicePresenter instance = new SelectAbnormalDevicePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SelectAbnormalDevicePresenter> create(
      MembersInjector<SelectAbnormalDevicePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SelectAbnormalDevicePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
