/*
 * Builds NewSearchPresenter instances for injection. Each get() obtains a DataManager from
 * mDataManagerProvider, constructs a fresh presenter, and runs membersInjector on it before
 * returning it. The factory holds only the two providers and no presenter. create is a static
 * shorthand for the constructor.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSearchPresenter_Factory implements Factory<NewSearchPresenter> {
  private final MembersInjector<NewSearchPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NewSearchPresenter_Factory(
      MembersInjector<NewSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewSearchPresenter get() {
    NewSearchPresenter instance =
        new NewSearchPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewSearchPresenter> create(
      MembersInjector<NewSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewSearchPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
