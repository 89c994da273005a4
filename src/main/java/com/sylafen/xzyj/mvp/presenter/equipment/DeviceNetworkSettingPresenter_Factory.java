/*
 * Dagger factory for DeviceNetworkSettingPresenter. Each get() call builds a new presenter from
 * the DataManager its provider returns, then runs the members injector on that instance before
 * returning it. The factory holds only the injector and the provider and caches nothing. The
 * static create() method is how callers get a factory built from those two dependencies.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNetworkSettingPresenter_Factory implements Factory<DeviceNetworkSettingPresenter> {
    private final MembersInjector<DeviceNetworkSettingPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public DeviceNetworkSettingPresenter_Factory(MembersInjector<DeviceNetworkSettingPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DeviceNetworkSettingPresenter get() {
        DeviceNetworkSettingPresenter instance = new DeviceNetworkSettingPresenter(this.mDataManagerProvider.get());
        // Injection happens after construction, on the same object whose constructor already
        // received the DataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeviceNetworkSettingPresenter> create(MembersInjector<DeviceNetworkSettingPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new DeviceNetworkSettingPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
