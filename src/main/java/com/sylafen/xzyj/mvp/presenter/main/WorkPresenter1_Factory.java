/*
 * Dagger Factory for WorkPresenter1. Each get builds a new presenter from the provider's
 * DataManager and runs the members injector on it before returning it. The static create method
 * just wraps the constructor.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkPresenter1_Factory implements Factory<WorkPresenter1> {
  private final MembersInjector<WorkPresenter1> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WorkPresenter1_Factory(
      MembersInjector<WorkPresenter1> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WorkPresenter1 get() {
    WorkPresenter1 instance = new WorkPresenter1(mDataManagerProvider.get());
    // Member injection runs on the object that has just been constructed, so fields are set after
    // the constructor has stored mDataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkPresenter1> create(
      MembersInjector<WorkPresenter1> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WorkPresenter1_Factory(membersInjector, mDataManagerProvider);
  }
}
