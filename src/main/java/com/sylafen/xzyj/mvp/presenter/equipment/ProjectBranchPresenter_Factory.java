/*
 * Builds ProjectBranchPresenter instances for Dagger. get() constructs the presenter with the
 * provided DataManager and then runs the members injector. create() is the static way to obtain a
 * factory wired with both dependencies.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectBranchPresenter_Factory implements Factory<ProjectBranchPresenter> {
  private final MembersInjector<ProjectBranchPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ProjectBranchPresenter_Factory(
      MembersInjector<ProjectBranchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProjectBranchPresenter get() {
    ProjectBranchPresenter instance = new ProjectBranchPresenter(mDataManagerProvider.get());
    // Members are injected after construction, and each get() call returns a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProjectBranchPresenter> create(
      MembersInjector<ProjectBranchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ProjectBranchPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
