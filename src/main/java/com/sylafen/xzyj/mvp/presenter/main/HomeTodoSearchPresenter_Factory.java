/*
 * Supplies HomeTodoSearchPresenter instances to the Dagger graph: get() constructs a presenter
 * with the DataManager currently returned by its provider, then applies the members injector to
 * that instance before handing it out. No instance is cached, so each get() yields a new
 * presenter, and the static create method only wraps the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTodoSearchPresenter_Factory implements Factory<HomeTodoSearchPresenter> {
  private final MembersInjector<HomeTodoSearchPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public HomeTodoSearchPresenter_Factory(
      MembersInjector<HomeTodoSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HomeTodoSearchPresenter get() {
    HomeTodoSearchPresenter instance = new HomeTodoSearchPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeTodoSearchPresenter> create(
      MembersInjector<HomeTodoSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new HomeTodoSearchPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
