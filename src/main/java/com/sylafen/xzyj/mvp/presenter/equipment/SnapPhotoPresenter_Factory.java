/*
 * Builds SnapPhotoPresenter instances for dependency injection. Each get() call takes a
 * DataManager from the provider and passes it to the constructor. It then runs the members
 * injector on the new object and returns it, so every call yields a separate presenter.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapPhotoPresenter_Factory implements Factory<SnapPhotoPresenter> {
  private final MembersInjector<SnapPhotoPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SnapPhotoPresenter_Factory(
      MembersInjector<SnapPhotoPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SnapPhotoPresenter get() {
    SnapPhotoPresenter instance = new SnapPhotoPresenter(mDataManagerProvider.get());
    // Field injection runs only after the constructor returns, so injected fields are still unset
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapPhotoPresenter> create(
      MembersInjector<SnapPhotoPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SnapPhotoPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
