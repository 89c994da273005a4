/*
 * Builds PTZConPresenter instances for injection. Each get() pulls a DataManager from
 * dataManagerProvider, constructs a new presenter, and lets membersInjector fill its injected
 * members before returning it. No instance is cached. create is a static shorthand for the
 * constructor.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * PTZCon
 */

public final class PTZConPresenter_Factory implements Factory<PTZConPresenter> {
  private final MembersInjector<PTZConPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PTZConPresenter_Factory(
      MembersInjector<PTZConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PTZConPresenter get() {
    PTZConPresenter instance =
        new PTZConPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PTZConPresenter> create(
      MembersInjector<PTZConPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PTZConPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
