/*
 * Builds UserPresenter instances for Dagger. Each get() call resolves a DataManager, constructs a
 * new presenter with it, and then applies members injection to that instance before returning it.
 * The static create method just wraps the given injector and provider.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
    private final MembersInjector<UserPresenter> membersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public UserPresenter_Factory(MembersInjector<UserPresenter> membersInjector,
                                 Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserPresenter get() {
        // Constructor runs first with the resolved DataManager; injectMembers then fills any
        // field-injected members on the same object.
        UserPresenter instance = new UserPresenter(dataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector,
                                                Provider<DataManager> dataManagerProvider) {
        return new UserPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
