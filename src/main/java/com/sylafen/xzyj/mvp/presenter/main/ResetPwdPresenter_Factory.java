package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ResetPwdPresenter: each get() builds a new presenter from the DataManager
 * provider and then runs the members injector on it before returning it.
 */
public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final MembersInjector<ResetPwdPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ResetPwdPresenter_Factory(
      MembersInjector<ResetPwdPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    ResetPwdPresenter instance = new ResetPwdPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two given providers in a new factory.
   */
  public static Factory<ResetPwdPresenter> create(
      MembersInjector<ResetPwdPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ResetPwdPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
