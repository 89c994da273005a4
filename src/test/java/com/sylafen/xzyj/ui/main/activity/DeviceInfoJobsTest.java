/*
 * Covers two device pages. The first is opened by device code through a work page helper and shows
 * the switch's name, code and parent node; its edit icon starts the change screen with the device
 * id D2 rather than the code. The second test adds an abnormal record for D2 stamped with the
 * current time, then opens the history from the tree's menu. Only that new record may count,
 * because the older D2 records fall outside the page's date range.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.change.ChangeHost;
import com.sylafen.xzyj.ui.change.DeviceChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A device by its code (the page a work page opens with a device's code) and its change action;
 * a device's abnormal history in a date range (no screen opens that page: it is started with the extras it reads).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    @Test
    public void aDeviceOpenedByItsCodeFromAWorkPageIsShownAndCanBeChanged() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        // The helper returns the controller, so the test can take the page down itself at the end.
        ActivityController<ScanResultActivity> page = ChangeHost.deviceFromWorkPage(main, "XL0002");
        Activity result = page.get();
        assertEquals("人民路交换机", ((TextView) result.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("XL0002", ((TextView) result.findViewById(R.id.tv_device_num)).getText().toString());
        assertEquals("人民路", ((TextView) result.findViewById(R.id.tv_mgmtFatherNode)).getText().toString());

        result.findViewById(R.id.iv_edit).performClick();
        // Only the started intent is checked; the change screen itself is not run.
        Intent change = shadowOf(result).getNextStartedActivity();
        assertEquals(DeviceChangeActivity.class.getName(), change.getComponent().getClassName());
        // The change screen is keyed by the device id, not by the code XL0002.
        assertEquals("D2", change.getStringExtra(Constants.DEVICE_CHANGE_CODE));
        // Takes the page through its lifecycle end and settles, so its work finishes while the
        // server is still up.
        page.pause().stop().destroy();
        AppHost.settle(1000);
    }

    @Test
    public void abnormalHistoryOfTheLastThirtyDays() throws Exception {
        JsonObject recent = new JsonObject();
        recent.addProperty("deviceId", "D2");
        recent.addProperty("abnormalName", "端口离线");
        // Stamped with the current time in this pattern, so the record lies inside the last thirty
        // days on any day the test runs.
        recent.addProperty("abnormalHappenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        recent.addProperty("abnormalReason", "交换机掉电");
        recent.addProperty("alarmCnt", 2);
        // Written straight into the server's store before the page opens, so the page's first
        // fetch sees it.
        server.store.getAsJsonArray("abnormalHistory").add(recent);

        Activity list = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), "人民路", "人民路交换机", "历史异常");
        List<String> shown = AppHost.texts(list.getWindow().getDecorView());
        // The full text list is the failure message, to show what did appear.
        assertTrue(shown.toString(), shown.contains("人民路交换机 历史异常"));
        assertTrue(shown.contains("共1条异常")); // the older ones of D2 are out of range
        // Rows are numbered from 1, and the reason carries a label prefix.
        assertTrue(shown.contains("1.端口离线"));
        assertTrue(shown.contains("原因：交换机掉电"));
    }
}
