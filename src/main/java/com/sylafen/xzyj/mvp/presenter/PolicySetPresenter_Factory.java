/*
 * Builds PolicySetPresenter instances for injection. Each get() asks dataManagerProvider for a
 * DataManager, passes it to a new presenter, and then runs membersInjector on that presenter
 * before handing it back. No presenter is kept between calls. create is a static shorthand for the
 * constructor.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * PolicySet
 */

public final class PolicySetPresenter_Factory implements Factory<PolicySetPresenter> {
  private final MembersInjector<PolicySetPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PolicySetPresenter_Factory(
      MembersInjector<PolicySetPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PolicySetPresenter get() {
    PolicySetPresenter instance =
        new PolicySetPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PolicySetPresenter> create(
      MembersInjector<PolicySetPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PolicySetPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
