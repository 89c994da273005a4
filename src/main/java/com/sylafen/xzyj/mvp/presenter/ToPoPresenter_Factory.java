/*
 * Builds a new ToPoPresenter on each get() call by constructing it with the DataManager from its
 * provider and then running the members injector on it. The factory keeps only the two providers
 * and holds no presenter state of its own.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToPoPresenter_Factory implements Factory<ToPoPresenter> {
  private final MembersInjector<ToPoPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ToPoPresenter_Factory(
      MembersInjector<ToPoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ToPoPresenter get() {
    ToPoPresenter instance = new ToPoPresenter(dataManagerProvider.get());
    // Field injection follows construction, so the constructor never sees injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ToPoPresenter> create(
      MembersInjector<ToPoPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Static helper returning a factory bound to the given providers.
    return new ToPoPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
