/*
 * Dagger factory that creates a new BusinessConPresenter on each get call, passing in a
 * DataManager from its provider.
 */
package com.sylafen.xzyj.mvp.presenter;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessConPresenter_Factory implements Factory<BusinessConPresenter> {
    private final MembersInjector<BusinessConPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public BusinessConPresenter_Factory(MembersInjector<BusinessConPresenter> membersInjector,
                                        Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BusinessConPresenter get() {
        // Constructor injection comes first, then members injection runs on the finished object,
        // so injected fields are set only after the constructor has stored the DataManager.
        BusinessConPresenter instance = new BusinessConPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that generated code uses instead of calling the constructor.
     */
    public static Factory<BusinessConPresenter> create(MembersInjector<BusinessConPresenter> membersInjector,
                                                       Provider<DataManager> dataManagerProvider) {
        return new BusinessConPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
