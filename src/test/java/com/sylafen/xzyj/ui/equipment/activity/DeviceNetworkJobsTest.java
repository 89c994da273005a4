/*
 * Opens a switch's network settings from the tree's long-tap menu and checks the platform's store
 * after each action. The first test taps port 1's power button and reads the command it recorded.
 * The second opens the LAN1 VLAN screen and has two bad VIDs refused. It then adds one VID,
 * deletes another, saves and compares the stored VLAN list.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;
import platform.StoreView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A switch's network ports: switching a port, and on to the port's VLANs. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetworkJobsTest {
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
     * Finds port n of device D2, the switch these tests open, by its netWorkPort number in the
     * store's networkPorts table. The first match is returned, and an AssertionError is raised if
     * there is none.
     */
    private static JsonObject port(PlatformServer s, int n) {
        for (com.google.gson.JsonElement e : StoreView.table(s, "networkPorts")) {
            JsonObject p = e.getAsJsonObject();
            if ("D2".equals(p.get("deviceId").getAsString()) && p.get("netWorkPort").getAsInt() == n) {
                return p;
            }
        }
        throw new AssertionError("no port " + n);
    }

    @Test
    public void portsAreListedAndSwitchingAPortIsSaved() throws Exception {
        Activity ports = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), "人民路", "人民路交换机", "网络设置");
        View root = ports.getWindow().getDecorView();
        // Waiting for both device names, not just the switch's, lets the list finish loading
        // before the port row is looked up.
        Screens.waitForText(root, "人民路交换机");
        Screens.waitForText(root, "人民路补光灯");
        View lan1 = Screens.row(Screens.waitForText(root, "网口1"));

        lan1.findViewById(R.id.ib_device_power_control).performClick();
        AppHost.settle(1500);
        // One tap on port 1's power button stores switchStatus 1. The command's message is then
        // read from the first row of the commands table.
        assertEquals(1, port(server, 1).get("switchStatus").getAsInt());
        assertTrue(AppHost.screen(ports), AppHost.screen(ports).contains("指令已下发"));
        assertEquals("1号网口关闭", StoreView.table(server, "commands").get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void vlansAreReadAndSavedAndBadVidsRefused() throws Exception {
        Activity ports = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), "人民路", "人民路交换机", "网络设置");
        Screens.waitForText(ports.getWindow().getDecorView(), "LAN1").performClick();
        Activity vlan = AppHost.next(ports);
        View root = vlan.getWindow().getDecorView();
        // The port opens with VID 30 tagged and in trunk mode, and VID 20 already listed.
        Screens.waitForText(root, "30(tag)");
        assertTrue(((android.widget.RadioButton) vlan.findViewById(R.id.rb_vlan_trunk)).isChecked());

        EditText vid = vlan.findViewById(R.id.et_device_vlan_vid);
        vid.setText("20");
        vlan.findViewById(R.id.btn_commit_device_vlan).performClick();
        // VID 20 is refused because it is already in use, and VID 0 because it lies outside 1 to
        // 4094.
        assertEquals("VID20已被占用", Screens.toast());
        vid.setText("0");
        vlan.findViewById(R.id.btn_commit_device_vlan).performClick();
        assertEquals("VID必须介于1~4094之间！", Screens.toast());

        vid.setText("40");
        vlan.findViewById(R.id.btn_commit_device_vlan).performClick();
        Screens.waitForText(root, "40");
        Screens.row(Screens.waitForText(root, "20")).findViewById(R.id.ib_device_vlan_delete).performClick();
        vlan.findViewById(R.id.tv_device_vlan_ok).performClick();
        AppHost.settle(1500);

        JsonObject saved = port(server, 1);
        // Starting from 20 and 30: 20 is deleted and 40 added. The store keeps 30 with mode 2 and
        // the new 40 with mode 1, in that order.
        assertEquals("[{\"vid\":30,\"mode\":2},{\"vid\":40,\"mode\":1}]", saved.get("vlanData").toString());
        assertEquals("1", saved.get("portType").getAsString());
    }
}
