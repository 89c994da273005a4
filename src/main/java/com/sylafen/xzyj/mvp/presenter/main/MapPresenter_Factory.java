/*
 * Dagger factory for MapPresenter. Each get call builds a new presenter from the provider's
 * DataManager and runs the members injector on it, and create wraps the two dependencies in a new
 * factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MapPresenter get() {
    MapPresenter instance = new MapPresenter(dataManagerProvider.get());
    // Member injection happens only after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new MapPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
