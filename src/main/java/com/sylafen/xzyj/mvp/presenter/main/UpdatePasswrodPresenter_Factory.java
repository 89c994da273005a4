/*
 * Builds UpdatePasswrodPresenter instances for Dagger. Each get() call resolves a DataManager from
 * its provider, constructs a new presenter with it, then runs the members injector on that
 * instance before returning it.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswrodPresenter_Factory implements Factory<UpdatePasswrodPresenter> {
    private final MembersInjector<UpdatePasswrodPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public UpdatePasswrodPresenter_Factory(MembersInjector<UpdatePasswrodPresenter> membersInjector,
                                           Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public UpdatePasswrodPresenter get() {
        // Constructor injection comes first, so fields set by injectMembers are filled only after
        // the constructor has already stored the DataManager.
        UpdatePasswrodPresenter instance = new UpdatePasswrodPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Only stores the injector and provider; nothing is resolved until get() is called.
     */
    public static Factory<UpdatePasswrodPresenter> create(MembersInjector<UpdatePasswrodPresenter> membersInjector,
                                                          Provider<DataManager> mDataManagerProvider) {
        return new UpdatePasswrodPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
