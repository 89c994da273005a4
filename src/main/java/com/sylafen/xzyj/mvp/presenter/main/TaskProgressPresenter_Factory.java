/*
 * Supplies task progress presenters to the dependency graph. get() constructs a presenter with a
 * DataManager taken from the provider and applies the members injector before returning it.
 * Because get() builds a new instance each time, callers never share a presenter through this
 * factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskProgressPresenter_Factory implements Factory<TaskProgressPresenter> {
  private final MembersInjector<TaskProgressPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TaskProgressPresenter_Factory(
      MembersInjector<TaskProgressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TaskProgressPresenter get() {
    TaskProgressPresenter instance = new TaskProgressPresenter(mDataManagerProvider.get());
    // Injection comes after construction, so the constructor cannot use injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TaskProgressPresenter> create(
      MembersInjector<TaskProgressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TaskProgressPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
