package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SelectUnitsPresenter: get() creates a new presenter from the DataManager
 * provider on each call and then runs the members injector on it.
 */
public final class SelectUnitsPresenter_Factory implements Factory<SelectUnitsPresenter> {
  private final MembersInjector<SelectUnitsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SelectUnitsPresenter_Factory(
      MembersInjector<SelectUnitsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectUnitsPresenter get() {
    SelectUnitsPresenter instance = new SelectUnitsPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two given providers in a new factory.
   */
  public static Factory<SelectUnitsPresenter> create(
      MembersInjector<SelectUnitsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SelectUnitsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
