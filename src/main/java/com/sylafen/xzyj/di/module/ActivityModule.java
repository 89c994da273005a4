/*
 * Dagger module that supplies the activity it was built with, so objects in the activity scope can
 * depend on Activity.
 */
package com.sylafen.xzyj.di.module;

import android.app.Activity;

import com.sylafen.xzyj.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        // Returns the same activity for the life of the component, never a copy.
        return mActivity;
    }
}
