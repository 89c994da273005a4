/*
 * Supplies CreateProjectPresenter instances for dependency injection. get() takes a DataManager
 * from dataManagerProvider, passes it to the constructor, then runs membersInjector on the new
 * object before returning it. Each get() call creates a fresh presenter, and create() only wraps
 * the two arguments in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProjectPresenter_Factory implements Factory<CreateProjectPresenter> {
  private final MembersInjector<CreateProjectPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CreateProjectPresenter_Factory(
      MembersInjector<CreateProjectPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CreateProjectPresenter get() {
    CreateProjectPresenter instance = new CreateProjectPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateProjectPresenter> create(
      MembersInjector<CreateProjectPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CreateProjectPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
