/*
 * Robolectric tests that drive the main screen against a local platform server, which is started
 * fresh before each test and stopped after it. Each test logs in through AppHost.loginToMain and
 * lets queued work run with AppHost.settle before it checks the result: which fragment fills the
 * container, which dialog the server's stored commands produce, or which location text the data
 * manager holds. When a test needs data that the app fetches at start, it edits the server's JSON
 * store before logging in.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.ui.main.fragment.ChartListFragment;
import com.sylafen.xzyj.ui.main.fragment.EquipmentFragment;
import com.sylafen.xzyj.ui.main.fragment.HomeFragment;
import com.sylafen.xzyj.ui.main.fragment.VideoFragment;
import com.sylafen.xzyj.ui.main.fragment.WorkFragment1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main frame: its tabs by tap and by event, the unread command message and its resending, the location. */
@RunWith(RobolectricTestRunner.class)
public class MainFrameJobsTest {
    /**
     * A new server per test, so each test starts from its own store and changes made in one test
     * do not reach another.
     */
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /**
     * Returns the first fragment in fl_container that is added and not hidden, which skips
     * fragments that are added but hidden. It returns null when none qualifies, and the instanceof
     * assertions then fail.
     */
    private static Fragment shown(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchByTapAndByEvent() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        AppHost.settle(500);
        // After login the home fragment is the one shown, before any tab is tapped.
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.tv_tab_equipment).performClick();
        AppHost.settle(300);
        assertTrue(shown(main) instanceof EquipmentFragment);
        main.findViewById(R.id.tv_tab_video).performClick();
        AppHost.settle(300);
        assertTrue(shown(main) instanceof VideoFragment);
        main.findViewById(R.id.tv_tab_chart).performClick();
        AppHost.settle(300);
        assertTrue(shown(main) instanceof ChartListFragment);
        main.findViewById(R.id.tv_tab_home).performClick();
        AppHost.settle(300);
        assertTrue(shown(main) instanceof HomeFragment);

        // the home page's inspection entry asks for the work tab on its inspection tasks
        RxBus.getDefault().post(new CommonEvent(6002));
        // The event reaches its subscriber through the event bus, so the queue has to settle
        // before the shown fragment changes.
        AppHost.settle(500);
        Fragment work = shown(main);
        assertTrue(work instanceof WorkFragment1);
        // The event's code, 6002, reaches the work fragment as its argument under XTYC_TAG, so the
        // fragment can tell which request opened it.
        assertEquals(6002, work.getArguments().getInt(Constants.XTYC_TAG));
    }

    @Test
    public void unreadFailedCommandIsShownAndResent() throws Exception {
        // The command is placed in the store before login, so the main screen finds it as unread
        // when it starts.
        JsonObject failed = new JsonObject();
        failed.addProperty("commandId", "C1");
        failed.addProperty("user", "admin");
        failed.addProperty("deviceId", "D1");
        failed.addProperty("msg", "重启指令执行失败");
        failed.addProperty("handleTime", "2024-05-05 10:00:00");
        failed.addProperty("handleUser", "admin");
        failed.addProperty("commandStatus", 3);
        com.google.gson.JsonArray commands = new com.google.gson.JsonArray();
        commands.add(failed);
        // The array holds this same JsonObject, so a change the server makes to the stored command
        // can be read back through failed.
        server.store.add("commands", commands);

        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        AppHost.settle(1500);
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertTrue(AppHost.texts(message.getWindow().getDecorView()).contains("重启指令执行失败"));
        // The command carries only the id D1, yet the dialog shows the device's name in brackets,
        // so the name is looked up from the device data.
        assertTrue(AppHost.texts(message.getWindow().getDecorView()).contains("【人民路口摄像机】"));

        message.findViewById(R.id.btn_dialog_ok).performClick(); // 重发
        AppHost.settle(1500);
        // The resend changes commandStatus on the stored command from 3 to 2.
        assertEquals(2, failed.get("commandStatus").getAsInt());
        assertTrue(AppHost.screen(main).contains("指令已重发！"));
    }

    @Test
    public void aPositionIsKeptAsTheLocation() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.908);
        here.setLongitude(116.397);
        here.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to the app's registered listeners, as a real
        // GPS update would.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppHost.settle(300);
        // Both coordinates are written with six decimals: 39.908 becomes "39.908000" and 116.397
        // becomes "116.397000".
        assertEquals("纬度39.908000,经度116.397000",
                MyApplication.getAppComponent().getDataManager().getLocationAddr());
    }
}
