/*
 * Dagger factory for DeviceLinkSettingPresenter. get() builds a new presenter from the DataManager
 * its provider supplies and runs the members injector on it before returning it, so every call
 * gives a separate instance. The static create() method wraps the injector and the provider into a
 * factory.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLinkSettingPresenter_Factory implements Factory<DeviceLinkSettingPresenter> {
    private final MembersInjector<DeviceLinkSettingPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public DeviceLinkSettingPresenter_Factory(MembersInjector<DeviceLinkSettingPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DeviceLinkSettingPresenter get() {
        DeviceLinkSettingPresenter instance = new DeviceLinkSettingPresenter(this.mDataManagerProvider.get());
        // Injection runs on the instance that was just built, after its constructor has already
        // stored the DataManager.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeviceLinkSettingPresenter> create(MembersInjector<DeviceLinkSettingPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new DeviceLinkSettingPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
