/*
 * Builds MessageNotifyPresenter instances for Dagger. get() constructs the presenter with the
 * provided DataManager and then runs the members injector. create() packages both dependencies
 * into a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageNotifyPresenter_Factory implements Factory<MessageNotifyPresenter> {
  private final MembersInjector<MessageNotifyPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MessageNotifyPresenter_Factory(
      MembersInjector<MessageNotifyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MessageNotifyPresenter get() {
    MessageNotifyPresenter instance = new MessageNotifyPresenter(mDataManagerProvider.get());
    // Members are injected after construction, and each get() call yields a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageNotifyPresenter> create(
      MembersInjector<MessageNotifyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MessageNotifyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
