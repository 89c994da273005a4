/*
 * Walks the equipment tree down to the 人民路交换机 switch and checks that two dialogs hand their
 * commands to the platform. The first is the power-port dialog: its checkbox starts checked and is
 * cleared before OK. The second is the signal machine's parameter dialog: its start time is
 * changed on a wheel picker. Each check reads the newest row of the platform's commands table, so
 * every command is asserted right after the button that sends it, before the next one is sent.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import platform.StoreView;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Commands from the tree: a power port switched, a signal machine's check times set. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentCommandJobsTest {
    /**
     * Set by startPlatform before each test and stopped after it; lastCommand reads its store.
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

    private JsonObject lastCommand() {
        // On an empty table, size() - 1 is -1 and get fails, so this is only called after a
        // command has been sent.
        com.google.gson.JsonArray commands = StoreView.table(server, "commands");
        return commands.get(commands.size() - 1).getAsJsonObject();
    }

    @Test
    public void powerPortAndSignalMachineCommandsAreHandedOn() throws Exception {
        Activity main = EquipmentTreeJobsTest.openEquipmentTab();
        EquipmentTreeJobsTest.tap(main, "城关镇");
        EquipmentTreeJobsTest.tap(main, "人民路");
        EquipmentTreeJobsTest.tap(main, "人民路交换机");
        EquipmentTreeJobsTest.tap(main, "电源口1");
        // With 电源口1 expanded, its external device sits between it and the next port; the row
        // lookups below rely on that.
        assertTrue(EquipmentTreeJobsTest.rows(main).containsAll(List.of("电源口1", "人民路信号机", "电源口2")));

        // the port's state read, then switched off
        EquipmentTreeJobsTest.row(main, "电源口1").findViewById(R.id.ib_equip_reboot).performClick();
        AppHost.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.CheckBox on = dialog.findViewById(R.id.cb_device_re_close);
        assertTrue(on.isChecked());
        on.setChecked(false);
        dialog.findViewById(R.id.btn_device_re_close_ok).performClick();
        AppHost.settle(500);
        // The device id joins the switch's node id D2 and the port P1 with @, so the command
        // targets the port rather than the switch.
        assertEquals("D2@P1", lastCommand().get("deviceId").getAsString());
        assertEquals("POWER_PORT_SET", lastCommand().get("commandType").getAsString());
        assertEquals("1,1", lastCommand().get("postParam").getAsString());

        // the signal machine's check parameters read and sent back
        EquipmentTreeJobsTest.row(main, "人民路信号机").findViewById(R.id.ib_equip_setting).performClick();
        AppHost.settle(500);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.screen(main), AppHost.texts(dialog.getWindow().getDecorView()).containsAll(List.of("07:00", "21:00")));
        // the start time picked on its wheels (opened at the time shown)
        dialog.findViewById(R.id.tv_light_param_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        com.jzxiang.pickerview.wheel.WheelView hours = picker.findViewById(R.id.wv_picker_hour);
        // The wheel opens at index 7 for the 07:00 shown. Moving it to 8 turns the start time into
        // 08:00, which the postParam JSON text must then contain.
        assertEquals(7, hours.getCurrentItem());
        hours.setCurrentItem(8);
        picker.findViewById(R.id.btn_time_piker_commit).performClick();
        dialog.findViewById(R.id.btn_light_param_ok).performClick();
        AppHost.settle(500);
        // This command goes to the signal machine's own node O1, not to the port it hangs on.
        assertEquals("O1", lastCommand().get("deviceId").getAsString());
        assertEquals("LED_TEST_TIME_THRD_SET", lastCommand().get("commandType").getAsString());
        assertTrue(lastCommand().toString(), lastCommand().get("postParam").getAsString().contains("\"startTime\":\"08:00\""));
    }
}
