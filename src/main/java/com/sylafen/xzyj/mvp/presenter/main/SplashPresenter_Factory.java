/*
 * Supplies splash presenters to the dependency graph. get() passes a freshly provided DataManager
 * to the constructor, runs the members injector on the new object, and returns it. create only
 * bundles the injector and the provider into a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(mDataManagerProvider.get());
    // The presenter is fully built before injection, so injected members are not yet set while its
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SplashPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
