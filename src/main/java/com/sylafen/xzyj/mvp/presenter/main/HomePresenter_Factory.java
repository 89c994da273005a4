/*
 * Supplies HomePresenter instances to the Dagger graph: get() asks the DataManager provider for a
 * value, passes it to the constructor, then runs the members injector on the new object before
 * returning it. Nothing is cached, so each get() builds a separate presenter, and create is a
 * static shortcut for the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new HomePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
