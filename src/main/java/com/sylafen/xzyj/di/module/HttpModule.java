/*
 * Dagger module that builds the HTTP stack: an OkHttpClient with fixed timeouts passed through
 * RetrofitUrlManager, a Retrofit instance on that client with RxJava2 call adapters and Gson
 * conversion, and the MyApis interface made from that Retrofit. All three are singletons, so the
 * graph builds each once.
 */
package com.sylafen.xzyj.di.module;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.di.qualifier.MyUrl;
import com.sylafen.xzyj.mvp.model.http.api.MyApis;
import com.sylafen.xzyj.mvp.model.http.manege.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    OkHttpClient provideClient() {
        // A connection may take up to 10 seconds; reads and writes may take up to 20 seconds each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        // The builder passes through the URL manager before build, so whatever the manager adds is
        // part of the finished client.
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    /**
     * 基地址先指向项目目录服务器（设置中的地址），登录匹配到项目后由 RetrofitUrlManager 切换
     */
    @Singleton
    @Provides
    @MyUrl
    Retrofit provideMyRetrofit(OkHttpClient client) {
        // The base URL is read from Constants when this singleton is first created, so later
        // changes to DYNAMIC_IP or DYNAMIC_PORT do not reach it; it ends with a slash, as Retrofit
        // requires.
        return new Retrofit.Builder()
                .baseUrl("http://" + Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT + "/portal/r/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    MyApis provideMyService(@MyUrl Retrofit retrofit) {
        return retrofit.create(MyApis.class);
    }
}
