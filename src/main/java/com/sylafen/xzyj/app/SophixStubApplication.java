/*
 * Patches the app at startup, then sets up file-only logging. The base context attaches first;
 * multidex is installed, then SophixManager is configured and initialized. After that, onCreate
 * asks SophixManager for a new patch and builds the logger. The status listener only logs each
 * status code it gets.
 */
package com.sylafen.xzyj.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.lj.loglibrary.LogConfiguration;
import com.lj.loglibrary.LogUtil;
import com.lj.loglibrary.printer.AndroidPrinter;
import com.lj.loglibrary.printer.Printer;
import com.lj.loglibrary.printer.file.FilePrinter;
import com.lj.loglibrary.printer.file.backup.FileSizeBackupStrategy;
import com.lj.loglibrary.printer.file.clean.FileLastModifiedCleanStrategy;
import com.lj.loglibrary.printer.file.naming.DateFileNameGenerator;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication  extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs before initSophix so classes in secondary dex files can load
        // during setup.
        super.attachBaseContext(base);
        MultiDex.install(this);
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request works only because initialize already ran in attachBaseContext, which the
        // platform calls before onCreate.
        SophixManager.getInstance().queryAndLoadNewPatch();

        initLogLib();
    }

    private void initSophix() {
        // This stays the version if the package lookup throws, since the catch block is empty.
        String appVersion = "1.0.0";
        try {
            appVersion =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager instance = SophixManager.getInstance();
        // Debug mode is on only when the FLAG_DEBUGGABLE bit is set in the application flags. All
        // three secret metadata values are passed as null.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Each status is logged at error level with its code, and any code not matched
                    // above falls through to the last branch.
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.e(TAG, "表明补丁加载成功 : " + code);
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.e(TAG, "表明新补丁生效需要重启 : " + code);
                        } else if (code == 6) {
                            // 当前无可用新版本补丁;
                            Log.e(TAG, "没有可用的补丁 : " + code);
                        } else if (code == 18) {
                            // 一键清除补丁;
                            Log.e(TAG, "一键清除补丁 : " + code);
                        }else if (code == 13) {
                            // 补丁加载失败;
                            Log.e(TAG, "补丁加载失败 : " + code);
                        }else{
                            Log.e(TAG, "其它信息 : " + code);
                        }
                    }
                }).initialize();
    }

    /**
     * 初始化日志库
     */
    void initLogLib(){
        // The level threshold is the smallest possible int.
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MIN_VALUE)
                .tag("MY_TAG")
                .t()
                .st(2)
                .b()
                .build();

        // Log files go in the app's private internal files directory.
        String xlogPath = getFilesDir().getAbsolutePath();
        new AndroidPrinter();
        // The clean-strategy age is 24 * 3600 * 1000 = 86,400,000 ms, which is one day. The L
        // suffix makes the product a long.
        Printer filePrinter = new FilePrinter
                .Builder(xlogPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy())
                .cleanStrategy(new FileLastModifiedCleanStrategy(24 * 3600 * 1000L))
                .build();
        // 只输出到文件
        LogUtil.init(config, new Printer[]{filePrinter});
    }


    /**
     * RealApplicationStub 不能被混淆；
     *
     * MyApplication 为真正的 Application 入口类
     */
    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {}

}
