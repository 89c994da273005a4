/*
 * Dagger Factory that creates a new VideoPresenter on each get() call: the DataManager comes from
 * the provider and goes to the constructor, and membersInjector then runs on the finished
 * instance.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public VideoPresenter get() {
    // Constructor injection has to come first, since member injection needs an existing instance
    // to work on.
    VideoPresenter instance = new VideoPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new VideoPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
