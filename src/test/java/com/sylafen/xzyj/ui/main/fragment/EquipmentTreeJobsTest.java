/*
 * Drives the equipment tab through a tree of branches, devices and ports, and checks each result
 * against both the screen and the platform's store. openEquipmentTab, rows, row and tap are public
 * and static, so EquipmentCommandJobsTest reuses them. rows lays the tree out before reading it,
 * and row and tap go through rows, so every lookup sees the current adapter state. The tests also
 * check the written records: stored reads a field of a deviceNodes entry to confirm a move or a
 * renumbering. Each test starts its own platform and stops it afterwards, so the changes made by
 * one test do not reach the next.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.StoreView;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The equipment tab: the tree of branches and devices with their counts, a branch added from it, an external device
 * moved to another port, the numbers of a direct port's external devices.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTreeJobsTest {
    /**
     * One platform per test; stored reads its deviceNodes table.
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

    /** Logged in, the equipment tab opened: the tree's first level and the project's counts. */
    public static Activity openEquipmentTab() throws Exception {
        // Both the login and the tab tap are needed before the tree, and the counts above it,
        // exist.
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_equipment).performClick();
        AppHost.settle(800);
        return main;
    }

    /** The names shown by the tree, top to bottom. */
    public static List<String> rows(Activity main) {
        // A RecyclerView under Robolectric has no child views until it is measured and laid out.
        // The fixed 1080 by 4000 size gives room for the tree's rows, and only rows inside that
        // height are read.
        RecyclerView tree = main.findViewById(R.id.rv_equip_tree);
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        // Children are the attached rows, in screen order, so the list follows the tree's current
        // expansion.
        for (int i = 0; i < tree.getChildCount(); i++) {
            names.add(((TextView) tree.getChildAt(i).findViewById(R.id.tv_equip_name)).getText().toString());
        }
        return names;
    }

    /** The row that shows the name now. */
    public static View row(Activity main, String name) {
        RecyclerView tree = main.findViewById(R.id.rv_equip_tree);
        // Called for its layout side effect only, so the children match the adapter before the
        // search.
        rows(main);
        for (int i = 0; i < tree.getChildCount(); i++) {
            View row = tree.getChildAt(i);
            // The first match wins, so with duplicate names the topmost row is returned.
            if (name.equals(((TextView) row.findViewById(R.id.tv_equip_name)).getText().toString())) {
                return row;
            }
        }
        // The failure message lists the rows that were shown, to make a wrong expectation easy to
        // see.
        throw new AssertionError("no row " + name + " in " + rows(main));
    }

    /** Taps the row that shows the name. */
    public static void tap(Activity main, String name) throws InterruptedException {
        row(main, name).performClick();
        AppHost.settle(500);
    }

    /** The tree down to the device (below 城关镇 and the area); a long tap offers its operations, and the item opens its screen. */
    public static Activity deviceOperation(Activity main, String area, String device, String item) throws Exception {
        tap(main, "城关镇");
        tap(main, area);
        // The long click opens an AlertDialog of operations. The item is picked by its label's
        // index; a label that is not there gives -1.
        row(main, device).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(menu).clickOnItem(Arrays.asList(Shadows.shadowOf(menu).getItems()).indexOf(item));
        // The operation opens another activity, which becomes the returned screen.
        Activity screen = AppHost.next(main);
        AppHost.settle(800);
        return screen;
    }

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void treeShowsBranchesDevicesAndCountsAndExpandsAndCollapses() throws Exception {
        Activity main = openEquipmentTab();
        // Collapsed, the tree shows only the top-level branches, and the counts cover the whole
        // project: 3 devices, 1 offline, 1 faulty.
        assertEquals(List.of("城关镇", "开发区"), rows(main));
        assertEquals("设备 3", text(main, R.id.tv_devices_count));
        assertEquals("离线 1", text(main, R.id.tv_devices_offline));
        assertEquals("故障 1", text(main, R.id.tv_devices_error));

        // Each tap on a branch expands it in place, so its children appear just below it and above
        // the next branch.
        tap(main, "城关镇");
        assertEquals(List.of("城关镇", "人民路", "开发区"), rows(main));
        tap(main, "人民路");
        assertEquals(List.of("城关镇", "人民路", "人民路口摄像机", "人民路交换机", "开发区"), rows(main));
        // the counts follow the tapped branch
        assertEquals("设备 2", text(main, R.id.tv_devices_count));
        assertEquals("离线 0", text(main, R.id.tv_devices_offline));
        assertEquals("故障 1", text(main, R.id.tv_devices_error));

        // Tapping an expanded branch collapses it.
        tap(main, "城关镇");
        assertEquals(List.of("城关镇", "开发区"), rows(main));
        // collapsing a branch collapses what is below it; its loaded rows come back on the next taps
        tap(main, "城关镇");
        assertEquals(List.of("城关镇", "人民路", "开发区"), rows(main));
        tap(main, "人民路");
        assertEquals(List.of("城关镇", "人民路", "人民路口摄像机", "人民路交换机", "开发区"), rows(main));
    }

    @Test
    public void addButtonAddsABranchBelowTheTappedOneAndTheTreeShowsIt() throws Exception {
        Activity main = openEquipmentTab();
        tap(main, "开发区");
        // The add button takes the branch tapped last, 开发区, as the parent of the new one.
        main.findViewById(R.id.btn_equip_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_equip_edit_name)).setText("科技园");
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.settle(800);

        // The dialog closes only once the branch has been added.
        assertFalse(dialog.isShowing());
        tap(main, "开发区");
        // containsAll checks that the rows are there, not their order.
        assertTrue(rows(main).toString(), rows(main).containsAll(List.of("开发区", "科技园", "开发区球机")));
    }

    /** The rows of a list in a dialog, laid out. */
    private static List<View> dialogRows(RecyclerView list) {
        // The same layout step as rows, with 2000 pixels of height, because a dialog's list has no
        // children until it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private String stored(String id, String field) {
        // A linear scan by id; the first matching node's field is returned as a string.
        for (com.google.gson.JsonElement e : StoreView.table(server, "deviceNodes")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get(field).getAsString();
            }
        }
        throw new AssertionError("no node " + id);
    }

    /**
     * Leaves the switch expanded, so its ports (电源口1, 电源口2, 直连口1) are rows.
     */
    private static Activity openSwitch() throws Exception {
        Activity main = openEquipmentTab();
        tap(main, "城关镇");
        tap(main, "人民路");
        tap(main, "人民路交换机");
        return main;
    }

    @Test
    public void longPressedExternalDeviceMovesToAnotherPortOfItsDevice() throws Exception {
        Activity main = openSwitch();
        tap(main, "电源口1");
        // The move dialog lists the device's other ports, so 电源口1, where the machine hangs now, is
        // missing from it.
        row(main, "人民路信号机").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> ports = dialogRows(dialog.findViewById(R.id.rv_move_external_device));
        assertEquals(List.of("电源口2", "直连口1"), List.of(AppHost.texts(ports.get(0)).get(0), AppHost.texts(ports.get(1)).get(0)));
        // The first row, 电源口2, is picked before OK.
        ports.get(0).performClick();
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.settle(800);

        assertEquals("指令已下发", AppHost.lastToast());
        // The machine's parent in the store is now the switch's second power port.
        assertEquals("D2@P2", stored("O1", "pid"));
        // the tree, loaded again, shows it below its new port
        tap(main, "城关镇");
        tap(main, "人民路");
        tap(main, "人民路交换机");
        tap(main, "电源口2");
        // 电源口1 now has no child, and the machine is listed under 电源口2.
        assertEquals(List.of("城关镇", "人民路", "人民路口摄像机", "人民路交换机", "电源口1", "电源口2", "人民路信号机", "直连口1", "开发区"),
                rows(main));
    }

    @Test
    public void longPressedDirectPortNumbersItsExternalDevicesEachNumberOnce() throws Exception {
        Activity main = openSwitch();
        // The port is expanded first; the long press then targets its row.
        tap(main, "直连口1");
        row(main, "直连口1").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> outs = dialogRows(dialog.findViewById(R.id.rv_device_direct));
        // Each row shows a device name followed by its number; the two start at 1 and 2.
        assertEquals(List.of("人民路东信号机", "1"), AppHost.texts(outs.get(0)));
        assertEquals(List.of("人民路西信号机", "2"), AppHost.texts(outs.get(1)));
        // one number twice is refused
        outs.get(0).findViewById(R.id.ib_add).performClick();
        dialog.findViewById(R.id.btn_device_direct_ok).performClick();
        AppHost.settle(800);
        assertTrue(AppHost.toasts().toString(), AppHost.toasts().contains("设备编号错误"));
        assertEquals("1", stored("O2", "deviceNum"));

        // the two swapped
        row(main, "直连口1").performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        outs = dialogRows(dialog.findViewById(R.id.rv_device_direct));
        // 1 + 1 = 2 and 2 - 1 = 1, so the two numbers trade places, and the store shows O2 = 2 and
        // O3 = 1.
        outs.get(0).findViewById(R.id.ib_add).performClick();
        outs.get(1).findViewById(R.id.ib_minus).performClick();
        dialog.findViewById(R.id.btn_device_direct_ok).performClick();
        AppHost.settle(800);
        assertEquals("指令已下发", AppHost.lastToast());
        assertEquals("2", stored("O2", "deviceNum"));
        assertEquals("1", stored("O3", "deviceNum"));
    }
}
