/*
 * Dagger Factory that produces a fresh WorkDetailPresenter on each get(). It takes a DataManager
 * from the provider for the constructor, then applies membersInjector to that instance before
 * returning it. create is the static entry point that wraps both dependencies.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailPresenter_Factory implements Factory<WorkDetailPresenter> {
  private final MembersInjector<WorkDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WorkDetailPresenter_Factory(
      MembersInjector<WorkDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WorkDetailPresenter get() {
    // Members are injected only after construction, so the instance handed back has both kinds of
    // injection applied.
    WorkDetailPresenter instance = new WorkDetailPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkDetailPresenter> create(
      MembersInjector<WorkDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WorkDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
