/*
 * Supplies study presenters to the dependency graph. Each get() call builds a new presenter from
 * the provided DataManager and then runs the members injector on it before returning it. The
 * static create method wraps both inputs in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPresenter_Factory implements Factory<StudyPresenter> {
  private final MembersInjector<StudyPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public StudyPresenter_Factory(
      MembersInjector<StudyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public StudyPresenter get() {
    StudyPresenter instance = new StudyPresenter(mDataManagerProvider.get());
    // Members are injected only after the constructor finishes, so the constructor sees no
    // injected values.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StudyPresenter> create(
      MembersInjector<StudyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new StudyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
