/*
 * Supplies EquipTreeSearchPresenter objects for injection. get() builds one from the DataManager
 * that dataManagerProvider supplies, then runs membersInjector on it before returning it. create
 * is the static way to obtain this factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipTreeSearchPresenter_Factory implements Factory<EquipTreeSearchPresenter> {
  private final MembersInjector<EquipTreeSearchPresenter> membersInjector;
  
  private final Provider<DataManager> dataManagerProvider;
  
  public EquipTreeSearchPresenter_Factory(MembersInjector<EquipTreeSearchPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }
  
  @Override
  public EquipTreeSearchPresenter get() {
    // Each call yields a fresh presenter, and dataManagerProvider is asked for its DataManager
    // every time.
    EquipTreeSearchPresenter instance = new EquipTreeSearchPresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<EquipTreeSearchPresenter> create(MembersInjector<EquipTreeSearchPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new EquipTreeSearchPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
