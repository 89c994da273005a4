/*
 * Singleton Dagger component that builds the app-wide objects from AppModule and HttpModule.
 */
package com.sylafen.xzyj.di.component;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.di.module.AppModule;
import com.sylafen.xzyj.di.module.HttpModule;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.db.GreenHelper;
import com.sylafen.xzyj.mvp.model.http.RetrofitHelper;
import com.sylafen.xzyj.mvp.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    // These provision methods are the only bindings that dependent components such as
    // ActivityComponent can reach.
    MyApplication getContext();  // 提供App的Context

    GreenHelper greenHelper();

    DataManager getDataManager();  //数据仓库

    RetrofitHelper retrofitHelper();

    ImplPreferencesHelper preferencesHelper();
}
