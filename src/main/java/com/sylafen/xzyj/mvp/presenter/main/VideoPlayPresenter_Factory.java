/*
 * Builds VideoPlayPresenter instances for Dagger. Each get() call resolves a DataManager from its
 * provider and constructs a fresh presenter with it. It then runs the members injector on that
 * instance and returns it; create only stores the two arguments.
 */
package com.sylafen.xzyj.mvp.presenter.main;

import com.sylafen.xzyj.mvp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayPresenter_Factory implements Factory<VideoPlayPresenter> {
    private final MembersInjector<VideoPlayPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public VideoPlayPresenter_Factory(MembersInjector<VideoPlayPresenter> membersInjector,
                                      Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public VideoPlayPresenter get() {
        // A new presenter per get() call; no instance is cached by this factory.
        VideoPlayPresenter instance = new VideoPlayPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VideoPlayPresenter> create(MembersInjector<VideoPlayPresenter> membersInjector,
                                                     Provider<DataManager> mDataManagerProvider) {
        return new VideoPlayPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
