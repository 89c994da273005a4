/*
 * Dagger factory for GuidePresenter. get() takes a DataManager from its provider, builds a new
 * presenter, and applies member injection before returning it. create only wraps the two providers
 * in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GuidePresenter get() {
    // A fresh GuidePresenter is built on every call, with its DataManager taken from the provider.
    GuidePresenter instance = new GuidePresenter(mDataManagerProvider.get());
    // Injected members are filled in after construction. Because of this, the constructor must not
    // depend on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new GuidePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
