package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SearchReceivePresenter. Each get() asks the provider for a DataManager,
 * builds a new presenter with it, and runs the members injector on that instance. It does not
 * cache, so each call returns a fresh presenter.
 */
public final class SearchReceivePresenter_Factory implements Factory<SearchReceivePresenter> {
  private final MembersInjector<SearchReceivePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SearchReceivePresenter_Factory(
      MembersInjector<SearchReceivePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SearchReceivePresenter get() {
    SearchReceivePresenter instance = new SearchReceivePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two given providers in a new factory.
   */
  public static Factory<SearchReceivePresenter> create(
      MembersInjector<SearchReceivePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SearchReceivePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
