/*
 * Dagger factory for LoginPresenter. get() asks the provider for a DataManager, passes it to the
 * constructor, then runs the members injector on the new instance before returning it. Every call
 * yields a fresh presenter, and create() just stores the two dependencies.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(dataManagerProvider.get());
    // Member injection runs after construction, so anything it sets is not yet available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
