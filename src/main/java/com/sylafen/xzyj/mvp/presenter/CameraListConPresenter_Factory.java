/*
 * Dagger factory producing a new CameraListConPresenter on each get call, using a provided
 * DataManager.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraListConPresenter_Factory implements Factory<CameraListConPresenter> {
  private final MembersInjector<CameraListConPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public CameraListConPresenter_Factory(
      MembersInjector<CameraListConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CameraListConPresenter get() {
    // Builds through the injecting constructor, then lets the members injector fill any injectable
    // fields of the new object.
    CameraListConPresenter instance = new CameraListConPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the two dependencies in a new factory.
   */
  public static Factory<CameraListConPresenter> create(
      MembersInjector<CameraListConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CameraListConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
