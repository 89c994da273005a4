/*
 * Supplies EquipTreePresenter instances for injection. get() calls the constructor with a
 * DataManager taken from dataManagerProvider, then lets membersInjector fill the injected members
 * of the new object. create wraps the two collaborators in a new factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipTreePresenter_Factory implements Factory<EquipTreePresenter> {
  private final MembersInjector<EquipTreePresenter> membersInjector;
  
  private final Provider<DataManager> dataManagerProvider;
  
  public EquipTreePresenter_Factory(MembersInjector<EquipTreePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }
  
  @Override
  public EquipTreePresenter get() {
    // A new presenter is built on every get() call; this factory keeps no instance between calls.
    EquipTreePresenter instance = new EquipTreePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
  
  public static Factory<EquipTreePresenter> create(MembersInjector<EquipTreePresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new EquipTreePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
