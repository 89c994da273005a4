/*
 * Dagger factory for SelectAreaTreePresenter. get() asks the provider for a DataManager, builds
 * the presenter with it, then runs member injection on that instance. Every get() returns a new
 * presenter, and the static create() only builds a factory holding the given injector and
 * provider.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAreaTreePresenter_Factory implements Factory<SelectAreaTreePresenter> {
  private final MembersInjector<SelectAreaTreePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SelectAreaTreePresenter_Factory(
      MembersInjector<SelectAreaTreePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectAreaTreePresenter get() {
    SelectAreaTreePresenter instance = new SelectAreaTreePresenter(dataManagerProvider.get());
    // Member injection must follow construction, because the injector works on an existing
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SelectAreaTreePresenter> create(
      MembersInjector<SelectAreaTreePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SelectAreaTreePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
