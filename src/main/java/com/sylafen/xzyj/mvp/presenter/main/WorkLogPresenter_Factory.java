/*
 * Dagger Factory that builds a new WorkLogPresenter on every get(): the provider's DataManager
 * goes to the constructor, and membersInjector then fills any injected members of the instance.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkLogPresenter_Factory implements Factory<WorkLogPresenter> {
  private final MembersInjector<WorkLogPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public WorkLogPresenter_Factory(
      MembersInjector<WorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WorkLogPresenter get() {
    // Construction must come before injectMembers, which works on an existing object; create()
    // below only wraps the two dependencies in a new factory.
    WorkLogPresenter instance = new WorkLogPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkLogPresenter> create(
      MembersInjector<WorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new WorkLogPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
