/*
 * Builds ChartPresenter instances for dependency injection. get() constructs a new presenter with
 * a DataManager taken from the provider and runs the members injector on it before returning.
 * create() is a static shortcut to the constructor, and each get() call yields a separate
 * presenter.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final MembersInjector<ChartPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ChartPresenter_Factory(
      MembersInjector<ChartPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ChartPresenter get() {
    ChartPresenter instance = new ChartPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChartPresenter> create(
      MembersInjector<ChartPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ChartPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
