/*
 * Builds LinkLinePresenter instances for injection. Each get() asks dataManagerProvider for a
 * DataManager, passes it to the constructor, and lets membersInjector fill the injected members
 * before returning. Every call returns a new presenter, and the factory keeps no instance. create
 * is a static shorthand for the constructor.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * LinkLine
 */

public final class LinkLinePresenter_Factory implements Factory<LinkLinePresenter> {
  private final MembersInjector<LinkLinePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public LinkLinePresenter_Factory(
      MembersInjector<LinkLinePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LinkLinePresenter get() {
    LinkLinePresenter instance =
        new LinkLinePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LinkLinePresenter> create(
      MembersInjector<LinkLinePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LinkLinePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
