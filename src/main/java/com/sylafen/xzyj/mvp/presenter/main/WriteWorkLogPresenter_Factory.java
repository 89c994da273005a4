/*
 * Dagger factory for WriteWorkLogPresenter. get() builds the presenter from the provider's
 * DataManager, then lets the members injector fill any injected members on that same instance.
 * Each call returns a new presenter, and create() only stores the injector and the provider for
 * later get() calls.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteWorkLogPresenter_Factory implements Factory<WriteWorkLogPresenter> {
  private final MembersInjector<WriteWorkLogPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public WriteWorkLogPresenter_Factory(
      MembersInjector<WriteWorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WriteWorkLogPresenter get() {
    WriteWorkLogPresenter instance = new WriteWorkLogPresenter(dataManagerProvider.get());
    // Injection here runs strictly after the constructor, so constructor code cannot rely on
    // member-injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WriteWorkLogPresenter> create(
      MembersInjector<WriteWorkLogPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new WriteWorkLogPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
