/*
 * Dagger Factory for WorkPresenter. Each get builds a new presenter from the provider's
 * DataManager and runs the members injector on it before returning it. The static create method
 * just wraps the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPresenter_Factory implements Factory<WorkPresenter> {
  private final MembersInjector<WorkPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WorkPresenter_Factory(
      MembersInjector<WorkPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WorkPresenter get() {
    WorkPresenter instance = new WorkPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so any injected fields are set on a presenter that
    // already holds its DataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkPresenter> create(
      MembersInjector<WorkPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WorkPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
