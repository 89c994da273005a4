package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Me: the personal centre with the update check, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Main -> 统计 -> settings -> users -> settings: the personal centre. */
    private Activity personalCentre() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_chart).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.ib_setting).performClick();
        Activity users = AppHost.next(main);
        users.findViewById(R.id.iv_setting).performClick();
        Activity centre = AppHost.next(users);
        AppHost.settle(1000);
        return centre;
    }

    private void tap(Activity activity, int id) throws Exception {
        // the app lets one tap through per half second (SystemUtil.isFastClick), across screens
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        AppHost.settle(800);
    }

    @Test
    public void thePersonalCentreShowsTheUserAndOffersOnlyANewerVersion() throws Exception {
        Activity centre = personalCentre();
        assertTrue(AppHost.texts(centre.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("管理员", "13800000001", "雪亮工程", "运维中心")));

        tap(centre, R.id.tv_check_update);
        AppHost.until(() -> AppHost.toasts().contains("已经是最新版本！"));

        server.store.getAsJsonObject("appVersion").addProperty("version", "1.1.0");
        tap(centre, R.id.tv_check_update);
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        String offered = String.join("\n", AppHost.texts(offer.getWindow().getDecorView()));
        assertTrue(offered, offered.contains("检查到有新版本 1.1.0") && offered.contains("修复已知问题"));
    }

    @Test
    public void theOldPasswordIsCheckedAndTheNewOneLogsIn() throws Exception {
        Activity centre = personalCentre();
        tap(centre, R.id.tv_change_pwd);
        Activity change = AppHost.next(centre);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("wrong");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("New@2026");
        tap(change, R.id.btn_confirm);
        AppHost.until(() -> AppHost.toasts().contains("原密码错误"));

        ((EditText) change.findViewById(R.id.et_old_password)).setText("Admin@123");
        tap(change, R.id.btn_confirm);
        AppHost.until(change::isFinishing);
        assertTrue(AppHost.toasts().contains("密码修改成功"));

        Map<String, String> params = new HashMap<>();
        params.put("projectName", "雪亮工程");
        params.put("account", "admin");
        params.put("password", "New@2026");
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/login");
        map.put("params", new Gson().toJson(params));
        assertEquals("ok", MyApplication.getAppComponent().getDataManager().getIpStartLogin(map).blockingFirst().getResult());
    }
}
