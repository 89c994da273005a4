/*
 * Factory that builds a DeviceVlanSettingPresenter. Each get call constructs a fresh presenter
 * with a DataManager from the provider and then runs the members injector on it, so constructor
 * injection always comes before member injection.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceVlanSettingPresenter_Factory implements Factory<DeviceVlanSettingPresenter> {
  private final MembersInjector<DeviceVlanSettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DeviceVlanSettingPresenter_Factory(
      MembersInjector<DeviceVlanSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DeviceVlanSettingPresenter get() {
    // A new presenter is created on every call and the factory keeps no reference to it. Whether
    // instances are shared depends on how the caller scopes this factory.
    DeviceVlanSettingPresenter instance = new DeviceVlanSettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceVlanSettingPresenter> create(
      MembersInjector<DeviceVlanSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DeviceVlanSettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
