/*
 * Supplies ToPologPresenter instances for Dagger. get builds a new presenter with the DataManager
 * from the provider, then runs the members injector on it before returning it. Every call to get
 * returns a fresh instance. create is the static entry point that wraps the two collaborators.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToPologPresenter_Factory implements Factory<ToPologPresenter> {
  private final MembersInjector<ToPologPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ToPologPresenter_Factory(
      MembersInjector<ToPologPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ToPologPresenter get() {
    ToPologPresenter instance = new ToPologPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ToPologPresenter> create(
      MembersInjector<ToPologPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ToPologPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
