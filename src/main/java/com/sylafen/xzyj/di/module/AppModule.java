/*
 * Dagger module holding the application instance and binding each helper interface to its
 * implementation: HttpHelper to RetrofitHelper, DBHelper to GreenHelper and PreferencesHelper to
 * ImplPreferencesHelper. DataManager is built from those three interfaces, and every binding is
 * singleton-scoped, so the app shares one instance of each.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.db.DBHelper;
import com.sylafen.xzyj.mvp.model.db.GreenHelper;
import com.sylafen.xzyj.mvp.model.http.HttpHelper;
import com.sylafen.xzyj.mvp.model.http.RetrofitHelper;
import com.sylafen.xzyj.mvp.model.prefs.ImplPreferencesHelper;
import com.sylafen.xzyj.mvp.model.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApplication provideApplicationContext() {
        return application;
    }

    /**
     * Returns the injected object as is; switching the HTTP implementation means changing this
     * parameter type.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(GreenHelper greenHelper) {
        return greenHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    /**
     * Arguments go in the order http, preferences, then database, matching DataManager's
     * constructor.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper, DBHelper dbHelper) {
        return new DataManager(httpHelper, preferencesHelper, dbHelper);
    }
}
