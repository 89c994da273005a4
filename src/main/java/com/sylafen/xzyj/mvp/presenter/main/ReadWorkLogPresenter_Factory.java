/*
 * Supplies ReadWorkLogPresenter instances to Dagger. Each get() call builds a new presenter from
 * the DataManager provider, then runs the members injector on it, so any injected members are set
 * before use. The static create method just pairs the two dependencies in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadWorkLogPresenter_Factory implements Factory<ReadWorkLogPresenter> {
  private final MembersInjector<ReadWorkLogPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ReadWorkLogPresenter_Factory(
      MembersInjector<ReadWorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReadWorkLogPresenter get() {
    ReadWorkLogPresenter instance = new ReadWorkLogPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReadWorkLogPresenter> create(
      MembersInjector<ReadWorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ReadWorkLogPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
