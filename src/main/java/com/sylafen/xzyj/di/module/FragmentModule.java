/*
 * Dagger module that supplies the host activity of the fragment it was built with.
 */
package com.sylafen.xzyj.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sylafen.xzyj.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // getActivity returns null when the fragment is not attached; BaseFragment builds this
        // component in onViewCreated, after attach.
        return fragment.getActivity();
    }
}
