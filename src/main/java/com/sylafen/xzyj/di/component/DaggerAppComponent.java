/*
 * Application-level component that wires providers for the app context, database, HTTP stack,
 * preferences and DataManager. Each provider is wrapped in ScopedProvider, so the first get
 * creates the object and later calls return the same one. initialize builds them in dependency
 * order, from OkHttpClient to Retrofit to the API interface to RetrofitHelper, so each factory
 * receives providers already made. The Builder requires an AppModule and falls back to a new
 * HttpModule.
 */
package com.sylafen.xzyj.di.component;

import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.di.module.AppModule;
import com.sylafen.xzyj.di.module.AppModule_ProvideApplicationContextFactory;
import com.sylafen.xzyj.di.module.AppModule_ProvideDBHelperFactory;
import com.sylafen.xzyj.di.module.AppModule_ProvideDataManagerFactory;
import com.sylafen.xzyj.di.module.AppModule_ProvideHttpHelperFactory;
import com.sylafen.xzyj.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.sylafen.xzyj.di.module.HttpModule;
import com.sylafen.xzyj.di.module.HttpModule_ProvideClientFactory;
import com.sylafen.xzyj.di.module.HttpModule_ProvideMyRetrofitFactory;
import com.sylafen.xzyj.di.module.HttpModule_ProvideMyServiceFactory;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.db.DBHelper;
import com.sylafen.xzyj.mvp.model.db.GreenHelper;
import com.sylafen.xzyj.mvp.model.db.GreenHelper_Factory;
import com.sylafen.xzyj.mvp.model.http.HttpHelper;
import com.sylafen.xzyj.mvp.model.http.RetrofitHelper;
import com.sylafen.xzyj.mvp.model.http.RetrofitHelper_Factory;
import com.sylafen.xzyj.mvp.model.http.api.MyApis;
import com.sylafen.xzyj.mvp.model.prefs.ImplPreferencesHelper;
import com.sylafen.xzyj.mvp.model.prefs.ImplPreferencesHelper_Factory;
import com.sylafen.xzyj.mvp.model.prefs.PreferencesHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideApplicationContextProvider;

  private Provider<GreenHelper> greenHelperProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMyRetrofitProvider;

  private Provider<MyApis> provideMyServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DBHelper> provideDBHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Only Builder.build calls this, after checking that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each assignment passes providers created above it, and a provider referenced
   * before its assignment would be null.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // GreenHelper comes from its own factory with no module input.
    this.greenHelperProvider = ScopedProvider.create(GreenHelper_Factory.create());
    this.provideClientProvider =
        ScopedProvider.create(HttpModule_ProvideClientFactory.create(builder.httpModule));
    // Retrofit depends on the client provider, so the client provider is created first.
    this.provideMyRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideMyRetrofitFactory.create(builder.httpModule, provideClientProvider));
    this.provideMyServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideMyServiceFactory.create(builder.httpModule, provideMyRetrofitProvider));
    // RetrofitHelper is built from the API interface; the HttpHelper binding below returns this
    // same scoped instance, so both types resolve to one object.
    this.retrofitHelperProvider =
        ScopedProvider.create(RetrofitHelper_Factory.create(provideMyServiceProvider));
    this.provideHttpHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // ImplPreferencesHelper is exposed both directly and as PreferencesHelper; both resolve to one
    // instance.
    this.implPreferencesHelperProvider =
        ScopedProvider.create(ImplPreferencesHelper_Factory.create());
    this.providePreferencesHelperProvider =
        ScopedProvider.create(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, implPreferencesHelperProvider));
    this.provideDBHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideDBHelperFactory.create(builder.appModule, greenHelperProvider));
    // DataManager receives the three helper providers; nothing is created until the first
    // getDataManager call.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                providePreferencesHelperProvider,
                provideDBHelperProvider));
  }

  @Override
  public MyApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public GreenHelper greenHelper() {
    return greenHelperProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // The first call creates the HTTP chain, the preferences helper and the database helper on
    // demand.
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  /**
   * Returns the concrete class, the same object that the PreferencesHelper binding hands out.
   */
  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return implPreferencesHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * A missing AppModule is an error because it carries the application instance; a missing
     * HttpModule is replaced by a default one because it takes no arguments.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so the error points at this call rather than at build.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
