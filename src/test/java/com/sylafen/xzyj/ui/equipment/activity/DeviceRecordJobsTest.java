/*
 * Three scenes start from a device's survey or from the tree. First, the capture list and its
 * full-screen viewer. Second, the fault settings of the camera's type, saved and then the camera's
 * faults cleared. Third, a lock command sent to an offline switch, then listed, resent and
 * followed back to its device in the message center. Toasts are awaited by polling with waitToast,
 * and the store is read directly to check what was saved.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;
import com.sylafen.xzyj.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;
import platform.StoreView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's captures, the fault settings of its type, and the messages of the commands sent to devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordJobsTest {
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
    public void theLastMonthsCapturesAreListedNewestFirstAndOneOpensFullScreen() throws Exception {
        Activity survey = DeviceJobsTest.openSurvey("人民路", "人民路口摄像机");
        survey.findViewById(R.id.img_photo).performClick();
        Activity snaps = AppHost.next(survey);
        View root = snaps.getWindow().getDecorView();
        // Waiting for the total of two pictures means both rows are loaded before the list is laid
        // out.
        Screens.waitForText(root, "总照片数：2张");
        androidx.recyclerview.widget.RecyclerView list = snaps.findViewById(R.id.recycler);
        Screens.layout(root);
        String newest = ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        String older = ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString();
        // The times are compared as strings, which matches time order for fixed-width date-time
        // text.
        assertTrue(newest + " / " + older, newest.compareTo(older) > 0);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_tip).getVisibility());

        list.getChildAt(0).findViewById(R.id.rci_img).performClick();
        AppHost.settle(200);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertTrue(AppHost.texts(full.getWindow().getDecorView()).contains("1/1"));
    }

    @Test
    public void faultSettingsAreReadAndSavedAndTheDevicesFaultsCleared() throws Exception {
        Activity survey = DeviceJobsTest.openSurvey("人民路", "人民路口摄像机");
        survey.findViewById(R.id.img_warn_setting).performClick();
        Activity settings = AppHost.next(survey);
        View root = settings.getWindow().getDecorView();
        assertEquals("摄像机—告警设置", ((TextView) settings.findViewById(R.id.info_title_name)).getText().toString());
        View offline = Screens.row(Screens.waitForText(root, "设备离线"));
        View door = Screens.row(Screens.waitForText(root, "箱门打开"));
        View heat = Screens.row(Screens.waitForText(root, "温度过高"));
        assertTrue(((CheckBox) offline.findViewById(R.id.cb_work_setting)).isChecked());

        // Tick 箱门打开, tap 温度过高's level icon, then save. This should store warnStatus 1 for AB2, and
        // warnLevel 1 with warnStatus still 0 for AB3.
        door.findViewById(R.id.cb_work_setting).performClick();
        heat.findViewById(R.id.img_level).performClick();
        settings.findViewById(R.id.info_title_right).performClick();
        assertEquals("保存成功！", waitToast("保存成功！"));

        JsonObject doorSet = null;
        JsonObject heatSet = null;
        // The AB2 and AB3 settings are read from the abnormalSets table. If either is missing, its
        // variable stays null and the checks below throw.
        for (JsonElement e : StoreView.table(server, "abnormalSets")) {
            JsonObject set = e.getAsJsonObject();
            if ("AB2".equals(set.get("abnormalId").getAsString())) {
                doorSet = set;
            } else if ("AB3".equals(set.get("abnormalId").getAsString())) {
                heatSet = set;
            }
        }
        assertEquals("1", doorSet.get("warnStatus").getAsString());
        assertEquals("1", heatSet.get("warnLevel").getAsString());
        assertEquals("0", heatSet.get("warnStatus").getAsString());
        // The list is laid out again before the checkbox is found, so the state read is the one
        // shown after saving.
        Screens.layout(root);
        assertTrue(((CheckBox) Screens.row(Screens.waitForText(root, "箱门打开")).findViewById(R.id.cb_work_setting)).isChecked());

        // the device's faults cleared, once confirmed
        settings.findViewById(R.id.tv_clear).performClick();
        // The clear asks for confirmation first; its dialog's OK button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("数据清除成功！", waitToast("数据清除成功！"));
        // The clear is scoped to this camera, D1, so the switch D2's faults stay in the table.
        assertFalse(StoreView.table(server, "abnormals").toString().contains("\"D1\""));
        assertTrue(StoreView.table(server, "abnormals").toString().contains("\"D2\""));
    }

    @Test
    public void aFailedCommandIsListedResentAndItsDeviceOpened() throws Exception {
        // D2 is marked offline in the store before port 2 is locked, so the lock command is
        // recorded as failed and can be resent later.
        StoreView.set(server, "devices", "id", "D2", "online", "0");
        Activity main = EquipmentTreeJobsTest.openEquipmentTab();
        Activity ports = EquipmentTreeJobsTest.deviceOperation(main, "人民路", "人民路交换机", "网络设置");
        Screens.row(Screens.waitForText(ports.getWindow().getDecorView(), "网口2")).findViewById(R.id.ib_device_lock).performClick();
        AppHost.settle(1000);
        // The ports screen is finished so that the main screen, whose message button is tapped
        // next, is the one the message center is started from.
        ports.finish();

        main.findViewById(R.id.rl_home_message).performClick();
        Activity messages = AppHost.next(main);
        View root = messages.getWindow().getDecorView();
        Screens.waitForText(root, "消息中心(1)");
        View row = Screens.row(Screens.waitForText(root, "2号网口上锁"));
        assertEquals("【人民路交换机】", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("admin", ((TextView) row.findViewById(R.id.tv_handle_user)).getText().toString());

        row.findViewById(R.id.tv_send).performClick();
        // A resend while D2 is still offline is refused. Once D2 is set back online, the same
        // button resends and the first command's status becomes 2.
        assertEquals("设备离线，指令下发失败", waitToast("设备离线，指令下发失败"));
        StoreView.set(server, "devices", "id", "D2", "online", "1");
        row.findViewById(R.id.tv_send).performClick();
        AppHost.settle(1000);
        assertTrue(AppHost.screen(messages), AppHost.screen(messages).contains("指令已重发！"));
        assertEquals(2, StoreView.table(server, "commands").get(0).getAsJsonObject().get("commandStatus").getAsInt());

        // The resend dialog is dismissed first. The intent from the name tap is read from the
        // queue rather than started, so only its target class and device id are checked.
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.tv_name).performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(EquipmentSurveyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("D2", opened.getStringExtra(Constants.DEVICEID));
    }

    /**
     * Polls Screens.toast for up to ten seconds until it returns the expected text, then returns
     * the last text seen. After a timeout that may be another toast or null, so the caller's
     * assertEquals shows what did appear.
     */
    private static String waitToast(String expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String text = null;
        while (System.currentTimeMillis() < end && !expected.equals(text)) {
            text = Screens.toast();
        }
        return text;
    }
}
