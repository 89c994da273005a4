/*
 * Builds RealVideoPlayPresenter for Dagger. get() constructs a new presenter with the DataManager
 * taken from its provider on that call, then runs the members injector on it before returning it.
 * create() is the static way to build this factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealVideoPlayPresenter_Factory implements Factory<RealVideoPlayPresenter> {
  private final MembersInjector<RealVideoPlayPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RealVideoPlayPresenter_Factory(
      MembersInjector<RealVideoPlayPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RealVideoPlayPresenter get() {
    RealVideoPlayPresenter instance = new RealVideoPlayPresenter(mDataManagerProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RealVideoPlayPresenter> create(
      MembersInjector<RealVideoPlayPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RealVideoPlayPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
