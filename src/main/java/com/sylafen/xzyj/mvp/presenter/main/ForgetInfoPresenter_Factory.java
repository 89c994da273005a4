/*
 * Dagger factory for ForgetInfoPresenter. Each get() call takes a DataManager from its provider,
 * constructs a new presenter, and runs member injection on it before returning it. The static
 * create method only wraps the two providers.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetInfoPresenter_Factory implements Factory<ForgetInfoPresenter> {
  /**
   * Applies any field or method injection after construction. The constructor alone does not do
   * this.
   */
  private final MembersInjector<ForgetInfoPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ForgetInfoPresenter_Factory(
      MembersInjector<ForgetInfoPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetInfoPresenter get() {
    // A new presenter is created on every call; this factory does no caching.
    ForgetInfoPresenter instance = new ForgetInfoPresenter(dataManagerProvider.get());
    // Member injection runs only after the constructor has finished, so anything it injects is not
    // there yet while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetInfoPresenter> create(
      MembersInjector<ForgetInfoPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ForgetInfoPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
