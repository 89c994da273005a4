package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.activity.ScanResultActivity;
import com.sylafen.xzyj.ui.main.activity.WebJobsTest;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;
import com.sylafen.xzyj.ui.main.fragment.TopologyFrgment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import platform.PlatformServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ways to the change screens, and taps on them: texts, list rows, dialog items, and handing a screen's result back. */
public final class ChangeHost {
    /**
     * Only static helpers: nothing here holds state between tests.
     */
    private ChangeHost() {
    }

    /** Logged in, the equipment tab's tree down to the device (a long tap offers its survey), then its data: the device detail. */
    public static Activity deviceDetail(String area, String device) throws Exception {
        // The long-tap menu item "设备概况" opens the survey; the detail is one tap further.
        Activity survey = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), area, device, "设备概况");
        survey.findViewById(R.id.rl_device_data).performClick();
        Activity detail = AppHost.next(survey);
        AppHost.settle(800);
        return detail;
    }

    /** The device detail's topology button. */
    public static Activity topology(String area, String device) throws Exception {
        Activity detail = deviceDetail(area, device);
        detail.findViewById(R.id.ll_topo).performClick();
        Activity topo = AppHost.next(detail);
        AppHost.settle(1500);
        return topo;
    }

    /** The topology's page of the device itself. */
    public static View page(Activity topo) {
        for (Fragment f : ((FragmentActivity) topo).getSupportFragmentManager().getFragments()) {
            // The topology shows several TopologyFrgment pages. The one whose "intent_position"
            // argument is 1 is the device's own page.
            if (f instanceof TopologyFrgment && f.getArguments().getInt("intent_position") == 1) {
                return f.getView();
            }
        }
        // Fails when the topology has not built the device page yet.
        throw new AssertionError("no device page");
    }

    /** The work tab's unhandled exceptions, the first one's H5 detail page: the page asks for a device by its code ("8,code"). */
    public static ActivityController<ScanResultActivity> deviceFromWorkPage(Activity main, String code) throws Exception {
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.btn_un_handled).performClick();
        AppHost.settle(800);
        WebJobsTest.list(main).getChildAt(0).findViewById(R.id.btn_item_detail).performClick();
        Activity web = AppHost.start(shadowOf(main).getNextStartedActivity());
        // The page's call carries "8," and the code, e.g. "8,XL0001" for the camera the change
        // tests use.
        WebJobsTest.exec(web, "CustomDialog", "8," + code);
        Intent opened = WebJobsTest.opened(web);
        // the page refreshes itself on a timer until it is closed: kept in hand to close it
        ActivityController<ScanResultActivity> page = Robolectric.buildActivity(ScanResultActivity.class, opened).setup();
        AppHost.settle(1500);
        return page;
    }

    /**
     * Fails with every text under the root, so a wrong label shows what the screen offered
     * instead.
     */
    public static void tap(View root, String text) {
        View v = AppHost.byText(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), v);
        v.performClick();
    }

    /** Taps the row of a list that shows the text (its own click listener, else the list's item click). */
    public static void tapRow(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        assertNotNull("the list is empty", adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView builds a fresh row that is not attached to the list. Only its
            // listeners react to the click, nothing else on screen.
            View row = adapter.getView(i, null, list);
            if (AppHost.texts(row).contains(text)) {
                // A row with its own click listener handles the tap itself. Otherwise the list's
                // item-click listener gets position i and the adapter's id for that row.
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    list.performItemClick(row, i, adapter.getItemId(i));
                }
                // Only the first row showing the text is tapped.
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks an item of the list dialog that is showing. */
    public static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The latest dialog must be an androidx AlertDialog; any other dialog fails the cast.
        tapRow(((androidx.appcompat.app.AlertDialog) dialog).getListView(), item);
    }

    /** The child screen has finished: its result goes back to the screen that opened it. */
    public static void back(Activity parent, Activity child) throws InterruptedException {
        // The result is only handed back once the child has finished. The message names the screen
        // that stayed open.
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        // The child's starting intent lets the parent's shadow find the request it was started
        // for, so onActivityResult gets the matching request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.settle(300);
    }

    /** The rows of a store table whose key has the value. */
    public static java.util.List<JsonObject> rows(PlatformServer server, String table, String key, String value) throws Exception {
        // The rows returned are the server's own JsonObjects. Changing one changes the data the
        // screens will load.
        java.lang.reflect.Field f = PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        JsonObject store = (JsonObject) f.get(server);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        // The table must exist in the store; an absent table makes the loop throw.
        for (JsonElement e : store.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            // Rows without the key are skipped. Values are compared by getAsString, so a numeric 4
            // matches "4".
            if (v != null && value.equals(v.getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The live store: rows added here are served to screens opened afterwards.
     */
    public static JsonObject store(PlatformServer server) throws Exception {
        java.lang.reflect.Field f = PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (JsonObject) f.get(server);
    }
}
