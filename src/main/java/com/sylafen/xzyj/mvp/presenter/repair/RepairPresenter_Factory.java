/*
 * Dagger factory for RepairPresenter. Each get builds a new presenter, passing a DataManager from
 * the provider into the constructor, and then runs the members injector on the new instance. The
 * presenter is therefore injected through its constructor first and its fields after. create only
 * wraps the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairPresenter_Factory implements Factory<RepairPresenter> {
  private final MembersInjector<RepairPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RepairPresenter_Factory(
      MembersInjector<RepairPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RepairPresenter get() {
    // No instance is cached, so every get call yields a separate presenter.
    RepairPresenter instance = new RepairPresenter(dataManagerProvider.get());
    // Field injection happens only after the constructor returns, so injected fields are still
    // unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RepairPresenter> create(
      MembersInjector<RepairPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RepairPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
