/*
 * Application class that builds the app-wide dependency graph at start-up, records the screen
 * size, and tracks live activities in most-recently-resumed order so the current page can be found
 * or all pages closed. Lifecycle callbacks are registered on the application context. Messages
 * meant for the main page are handed to it when it is showing and otherwise queued in msgList.
 */
package com.sylafen.xzyj.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.sylafen.xzyj.di.component.AppComponent;
import com.sylafen.xzyj.di.component.DaggerAppComponent;
import com.sylafen.xzyj.di.module.AppModule;
import com.sylafen.xzyj.di.module.HttpModule;
import com.sylafen.xzyj.mvp.model.bean.equipment.MainDisplayMessageBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.ui.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 真正的 Application（由 SophixStubApplication 启动）：建立 AppComponent，记录打开的页面
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance, getContext and getAppComponent return null before that.
     */
    private static MyApplication instance;
    private static AppComponent appComponent;
    /**
     * Both stay -1 until onCreate reads the display metrics.
     */
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;

    /** 主页面不在前台时收到、待显示的指令消息 */
    public List<MainDisplayMessageBean> msgList = new ArrayList<>();
    /** 视频是否正在录像 */
    public boolean isRecord = false;
    /**
     * Ordered by last resume: an activity is moved to the end each time it resumes and removed
     * when destroyed, so the last element is the most recent foreground page.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component must exist before any page calls getAppComponent to inject its presenter.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(instance))
                .httpModule(new HttpModule())
                .build();
        // 页面与生命周期回调属于启动本应用的 Application（SophixStubApplication）
        Application host = (Application) getApplicationContext();
        Utils.init(host);
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;
        host.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing before adding keeps each activity in the list once while moving it to
                // the end.
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** 最近到前台的页面 */
    public Activity getCurrentActivity() {
        // Returns null when no activity is tracked.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** 关闭所有页面，退出应用 */
    public void exitApp() {
        // Iterates over a copy so the live list can change without disturbing the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared right away rather than waiting for each onActivityDestroyed callback.
        activities.clear();
    }

    /** 指令消息：主页面在前台时交给它显示，否则存入 msgList，待主页面回到前台再显示 */
    public void mainDisplayMessage(List<NotifyMessageBean.ListBean> list, boolean hasNext) {
        if (list == null || list.isEmpty()) {
            return;
        }
        MainActivity main = MainActivity.mMainActivity;
        if (main != null && main.isShown()) {
            main.mainDisplayMessage(list, hasNext);
            return;
        }
        // Each queued item records whether more messages follow: true for every item except the
        // last, and for the last only when hasNext is true; e.g. three items with hasNext false
        // give true, true, false.
        for (int i = 0; i < list.size(); i++) {
            msgList.add(new MainDisplayMessageBean(list.get(i), i < list.size() - 1 || hasNext));
        }
    }
}
