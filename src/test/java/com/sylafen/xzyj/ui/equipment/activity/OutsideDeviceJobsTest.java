/*
 * Drives the app under Robolectric against a platform server to check two screens for the outside
 * devices hung on a switch. The link settings screen reads reboot times, reboot gap and the
 * checked devices, and writes them back. The outside-device editor checks an IP, swaps the port
 * through a picker screen, and saves. Each test starts a server before it and stops it after, and
 * then reads the server's stored tables through StoreView to see what the taps saved. Answers
 * arrive on background threads, so the tests wait with Screens.waitForText and AppHost.settle.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import platform.PlatformServer;
import platform.StoreView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The outside devices on a switch's ports: their link (reboot) settings, and editing one with its port. */
@RunWith(RobolectricTestRunner.class)
public class OutsideDeviceJobsTest {
    /**
     * Set in startPlatform and stopped in stopPlatform; the asserts read its tables to see what
     * the app wrote.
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

    @Test
    public void linkSettingsAreReadAndSaved() throws Exception {
        // Reaches the link settings screen through the equipment tree's operation menu for the
        // switch under the road node.
        Activity link = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), "人民路", "人民路交换机", "链路设置");
        View root = link.getWindow().getDecorView();
        // Each device's text is widened to its whole list row, so the checkbox lookups below stay
        // inside one device.
        View light = Screens.row(Screens.waitForText(root, "人民路补光灯"));
        View signal = Screens.row(Screens.waitForText(root, "人民路信号机"));
        // These are the values the store holds before any edit.
        assertEquals("3", ((EditText) link.findViewById(R.id.et_reboot_times)).getText().toString());
        assertEquals("10", ((EditText) link.findViewById(R.id.et_reboot_gap)).getText().toString());
        assertTrue(((CheckBox) light.findViewById(R.id.cb_device_link_select)).isChecked());

        // Unchecking the light leaves no device selected, so saving is refused with the
        // at-least-one-device toast and nothing is written.
        light.performClick();
        link.findViewById(R.id.tv_title_ok).performClick();
        assertEquals("至少选择一个设备！", Screens.toast());

        // Checking the signal device and setting the reboot count to 5 makes a valid save; settle
        // gives the background request 1.5 s to reach the store.
        signal.performClick();
        ((EditText) link.findViewById(R.id.et_reboot_times)).setText("5");
        link.findViewById(R.id.tv_title_ok).performClick();
        AppHost.settle(1500);
        // The link settings row is keyed by the switch id D2, while the linked flag sits on each
        // outside device: light 11 is now 0 and signal 12 is now 1.
        assertEquals(5, StoreView.row(server, "outDevLinks", "deviceId", "D2").get("rebootCount").getAsInt());
        assertEquals(0, StoreView.row(server, "outDevs", "id", "11").get("linked").getAsInt());
        assertEquals(1, StoreView.row(server, "outDevs", "id", "12").get("linked").getAsInt());
    }

    @Test
    public void anOutsideDeviceIsEditedOnAFreePort() throws Exception {
        // Opens the editor directly, with the extras its caller passes; type 6 must show as the
        // light type name, as the assert below checks.
        Activity edit = Screens.open(EquipExternalDeviceActivity.class, new Intent().putExtra("id", "11")
                .putExtra("name", "人民路补光灯").putExtra("powerId", "D2@1").putExtra("proName", "雪亮工程").putExtra("type", 6));
        View root = edit.getWindow().getDecorView();
        // The IP appears only once the device detail has loaded, so the field asserts wait on it.
        Screens.waitForText(root, "127.0.0.11");
        assertEquals("网口1", ((TextView) edit.findViewById(R.id.tv_external_device_wan)).getText().toString());
        assertEquals("补光灯", ((TextView) edit.findViewById(R.id.tv_external_device_type)).getText().toString());

        EditText ip = edit.findViewById(R.id.et_external_device_ip);
        // 300 is outside an octet's 0 to 255 range, so commit stops at the format toast.
        ip.setText("127.0.0.300");
        edit.findViewById(R.id.btn_commit_external_device).performClick();
        assertEquals("IP地址格式错误！", Screens.toast());

        // Tapping the port field starts the port picker for a result.
        edit.findViewById(R.id.tv_external_device_wan).performClick();
        Activity wans = AppHost.next(edit);
        View wanRoot = wans.getWindow().getDecorView();
        // Port 2 is held by the signal device, as the tree test below shows, so its row shows the
        // disabled mark.
        View used = Screens.row(Screens.waitForText(wanRoot, "网口2"));
        assertEquals(View.VISIBLE, used.findViewById(R.id.iv_wan_disable).getVisibility());
        // Tapping a free port finishes the picker with that port as its result.
        Screens.row(Screens.waitForText(wanRoot, "网口3")).performClick();
        ShadowActivity shadowWans = shadowOf(wans);
        assertTrue(wans.isFinishing());
        // Robolectric does not deliver a finished activity's result to its starter, so the test
        // passes the picker's code and intent to the editor itself.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(asked.intent, shadowWans.getResultCode(), shadowWans.getResultIntent());
        assertEquals("网口3", ((TextView) edit.findViewById(R.id.tv_external_device_wan)).getText().toString());

        // With a valid IP, commit saves both the IP and the chosen port number 3.
        ip.setText("127.0.0.31");
        edit.findViewById(R.id.btn_commit_external_device).performClick();
        AppHost.settle(1500);
        JsonObject saved = StoreView.row(server, "outDevs", "id", "11");
        assertEquals("127.0.0.31", saved.get("ip").getAsString());
        assertEquals(3, saved.get("netWorkPort").getAsInt());
        // The save must queue at least one command; the table is printed as the failure message.
        assertFalse(StoreView.table(server, "commands").toString(), StoreView.table(server, "commands").size() == 0);
    }

    @Test
    public void anOutsideDeviceOfTheTreeOpensForEditingAndIsSaved() throws Exception {
        Activity main = EquipmentTreeJobsTest.openEquipmentTab();
        // Expands the tree level by level, from town through road and switch to its first power
        // port, and then taps the device hung on that port.
        for (String name : new String[]{"城关镇", "人民路", "人民路交换机", "电源口1", "人民路信号机"}) {
            EquipmentTreeJobsTest.tap(main, name);
        }
        // Tapping an outside device in the tree opens the same editor used above, loaded with
        // device 12.
        Activity edit = AppHost.next(main);
        assertEquals(EquipExternalDeviceActivity.class, edit.getClass());
        View root = edit.getWindow().getDecorView();
        Screens.waitForText(root, "127.0.0.12");
        assertEquals("网口2", ((TextView) edit.findViewById(R.id.tv_external_device_wan)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_external_device_ip)).setText("127.0.0.22");
        edit.findViewById(R.id.btn_commit_external_device).performClick();
        AppHost.settle(1500);
        // Only the IP changed, and store row 12 must carry it.
        assertEquals("127.0.0.22", StoreView.row(server, "outDevs", "id", "12").get("ip").getAsString());
    }
}
