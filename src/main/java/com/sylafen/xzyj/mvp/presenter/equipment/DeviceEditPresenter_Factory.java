/*
 * Dagger factory for DeviceEditPresenter. get() builds a new presenter from the DataManager its
 * provider returns, then runs the members injector on that same instance before returning it. The
 * factory keeps no instance of its own, so each get() call yields a fresh presenter. create() is
 * the static entry point that wraps the two dependencies.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceEditPresenter_Factory implements Factory<DeviceEditPresenter> {
    private final MembersInjector<DeviceEditPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public DeviceEditPresenter_Factory(MembersInjector<DeviceEditPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DeviceEditPresenter get() {
        DeviceEditPresenter instance = new DeviceEditPresenter(this.dataManagerProvider.get());
        // Members injection runs after construction, so any injected fields are filled on the
        // instance that the constructor built.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeviceEditPresenter> create(MembersInjector<DeviceEditPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new DeviceEditPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
