/*
 * Creates presenters for the dependency graph. Each get() call takes a new DataManager from its
 * provider and passes it to the constructor. It then runs the members injector on that object and
 * returns it, so every call yields a separate, fully injected presenter.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectWorkLogReceivePresenter_Factory
    implements Factory<SelectWorkLogReceivePresenter> {
  private final MembersInjector<SelectWorkLogReceivePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SelectWorkLogReceivePresenter_Factory(
      MembersInjector<SelectWorkLogReceivePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectWorkLogReceivePresenter get() {
    SelectWorkLogReceivePresenter instance =
        new SelectWorkLogReceivePresenter(dataManagerProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // any injected fields or methods.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SelectWorkLogReceivePresenter> create(
      MembersInjector<SelectWorkLogReceivePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SelectWorkLogReceivePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
