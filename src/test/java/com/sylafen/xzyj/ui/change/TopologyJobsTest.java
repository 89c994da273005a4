/*
 * Checks the topology screen opened from a device detail, running each test against its own
 * server. The device page shows the device, its parent and its power point, and tapping the parent
 * reloads the page for the parent. In change mode a device is added on a free port and a link is
 * moved; both land as topoChanges rows under the switch's code. The mine and before-change views
 * show the page with and without these changes, commit marks the rows for approval, and cancel
 * leaves change mode. A change that another user wrote straight into the store is counted and
 * shown under others, not under mine.
 */
package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.activity.PowerRelationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import platform.PlatformServer;

import static com.sylafen.xzyj.ui.change.ChangeHost.back;
import static com.sylafen.xzyj.ui.change.ChangeHost.pick;
import static com.sylafen.xzyj.ui.change.ChangeHost.rows;
import static com.sylafen.xzyj.ui.change.ChangeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The topology of a device (from its detail), its changes and its power point. */
@RunWith(RobolectricTestRunner.class)
public class TopologyJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    private static List<String> texts(View v) {
        return AppHost.texts(v);
    }

    /**
     * Throws ClassCastException if a port's background is not a plain color drawable.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void theDeviceAmongItsParentPowerAndPorts() throws Exception {
        Activity topo = ChangeHost.topology("人民路", "人民路口摄像机");
        View page = ChangeHost.page(topo);
        assertEquals("人民路口摄像机", ((android.widget.TextView) page.findViewById(R.id.tv_own_name)).getText().toString());
        assertEquals("人民路交换机", ((android.widget.TextView) page.findViewById(R.id.tv_par_name)).getText().toString());
        assertEquals("人民路配电箱", ((android.widget.TextView) page.findViewById(R.id.tv_power_name)).getText().toString());
        // the parent: its ports hold the camera on port 1; the camera itself has nothing below it
        page.findViewById(R.id.card_parent_view).performClick();
        AppHost.settle(800);
        assertEquals("人民路交换机", ((android.widget.TextView) page.findViewById(R.id.tv_own_name)).getText().toString());
        assertEquals("无上级设备", ((android.widget.TextView) page.findViewById(R.id.tv_par_name)).getText().toString());
        // The two ports that hold the camera share one color, and the free network port 2 shows
        // another.
        assertEquals(0xFF3BD134, color(page.findViewById(R.id.tv_wk_1)));
        assertEquals(0xFF3BD134, color(page.findViewById(R.id.tv_dk_1)));
        assertEquals(0xFFE3F2FF, color(page.findViewById(R.id.tv_wk_2)));
        // Out of change mode, tapping a child row leaves the page on the switch.
        tap(page.findViewById(R.id.container), "人民路口摄像机\n网口1 电口1");
        AppHost.settle(800);
        assertEquals("人民路交换机", ((android.widget.TextView) page.findViewById(R.id.tv_own_name)).getText().toString());

        // the power point and what it powers
        page.findViewById(R.id.card_power_name).performClick();
        Activity power = AppHost.next(topo);
        assertEquals(PowerRelationActivity.class, power.getClass());
        AppHost.settle(800);
        List<String> shown = texts(power.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("人民路配电箱") && shown.contains("人民路交换机") && shown.contains("人民路口摄像机"));
    }

    @Test
    public void addADeviceMoveALinkSaveCommitAndCancel() throws Exception {
        Activity topo = ChangeHost.topology("人民路", "人民路交换机");
        View page = ChangeHost.page(topo);
        View operate = page.findViewById(R.id.ll_topo_operate);
        // The operate bar stays hidden until the change button is tapped.
        assertEquals(View.GONE, operate.getVisibility());
        topo.findViewById(R.id.tv_change).performClick();
        AppHost.settle(300);
        assertEquals(View.VISIBLE, operate.getVisibility());

        // a new camera on the free network port 2
        page.findViewById(R.id.tv_wk_2).performClick();
        Activity add = AppHost.next(topo);
        assertEquals(NewAddActivity.class, add.getClass());
        assertTrue(texts(add.getWindow().getDecorView()).contains("人民路交换机"));
        add.findViewById(R.id.rl_device_type).performClick();
        AppHost.settle(800);
        pick("摄像机");
        add.findViewById(R.id.rl_device_model).performClick();
        AppHost.settle(800);
        pick("DS-2CD3T46");
        // The power port is chosen on the add screen; the network port came from the tapped port.
        tap(add.findViewById(R.id.ll_dk_1), "电口2");
        add.findViewById(R.id.bt_save).performClick();
        back(topo, add);
        // Back on the page, the addition only waits; the page's own save stores it.
        assertEquals("有 1 条新增待保存", ((android.widget.TextView) page.findViewById(R.id.tv_tips)).getText().toString());
        page.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        // Changes are stored under the parent's code, not the new device's.
        List<JsonObject> kept = rows(server, "topoChanges", "deviceCode", "XL0002");
        assertEquals(1, kept.size());
        JsonObject c = kept.get(0).getAsJsonObject("change");
        // The stored ids for the type and model picked by name.
        assertEquals("T1", c.get("typeId").getAsString());
        assertEquals("M1", c.get("modelId").getAsString());
        assertEquals(2, c.get("wkPort").getAsInt());
        assertEquals(2, c.get("dkPort").getAsInt());
        // The mine counter now counts the one stored change.
        assertEquals("1", ((android.widget.TextView) page.findViewById(R.id.tv_hint_mine)).getText().toString());

        // the camera on port 1 moves to network port 3
        tap(page.findViewById(R.id.container), "人民路口摄像机\n网口1 电口1");
        Activity link = AppHost.next(topo);
        assertEquals(LinkLineActivity.class, link.getClass());
        assertFalse(AppHost.byText(link.findViewById(R.id.ll_wk_1), "网口1") == null);
        tap(link.findViewById(R.id.ll_wk_1), "网口3");
        // The link screen's save stores its change by itself; the page's save is not needed, as
        // the count of 2 below shows.
        link.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        back(topo, link);
        kept = rows(server, "topoChanges", "deviceCode", "XL0002");
        assertEquals(2, kept.size());
        assertEquals(3, kept.get(1).getAsJsonObject("change").get("wkPort").getAsInt());
        assertEquals("2", ((android.widget.TextView) page.findViewById(R.id.tv_hint_mine)).getText().toString());

        // mine shows both changes, before-change shows none
        page.findViewById(R.id.tv_mine).performClick();
        AppHost.settle(800);
        List<String> sons = texts(page.findViewById(R.id.container));
        assertTrue(sons.toString(), sons.contains("人民路口摄像机\n网口3 电口1") && sons.contains("新增摄像机\n网口2 电口2"));
        // The before-change view draws only the stored topology.
        page.findViewById(R.id.tv_beforechange).performClick();
        AppHost.settle(800);
        assertEquals("[人民路口摄像机\n网口1 电口1]", texts(page.findViewById(R.id.container)).toString());

        // commit for approval, then leave the change
        page.findViewById(R.id.bt_commit).performClick();
        AppHost.settle(800);
        for (JsonObject k : rows(server, "topoChanges", "deviceCode", "XL0002")) {
            assertEquals("check", k.get("status").getAsString());
        }
        page.findViewById(R.id.bt_cacle).performClick();
        AppHost.settle(300);
        assertEquals(View.GONE, operate.getVisibility());
    }

    @Test
    public void othersSeeTheChangeAsOthers() throws Exception {
        JsonObject change = new JsonObject();
        // A move of XL0001 under the switch onto network port 5 and power port 1, written the way
        // the screens store it.
        change.addProperty("operateFlag", "2");
        change.addProperty("parentCode", "XL0002");
        change.addProperty("deviceCode", "XL0001");
        change.addProperty("wkPort", 5);
        change.addProperty("dkPort", 1);
        JsonObject kept = new JsonObject();
        // Kept under another user's uid and already committed, so it counts as someone else's
        // change.
        kept.addProperty("id", "TC9");
        kept.addProperty("uid", "zhangsan");
        kept.addProperty("kind", "topo");
        kept.addProperty("deviceCode", "XL0002");
        kept.addProperty("status", "check");
        kept.add("change", change);
        // Added to the store before the topology opens, so the first load counts it.
        ChangeHost.store(server).getAsJsonArray("topoChanges").add(kept);

        Activity topo = ChangeHost.topology("人民路", "人民路交换机");
        View page = ChangeHost.page(topo);
        assertEquals("1", ((android.widget.TextView) page.findViewById(R.id.tv_hint_others)).getText().toString());
        page.findViewById(R.id.tv_others).performClick();
        AppHost.settle(800);
        // Under others the camera shows on port 5; under mine it stays on port 1, since this user
        // has no change of their own.
        assertEquals("[人民路口摄像机\n网口5 电口1]", texts(page.findViewById(R.id.container)).toString());
        page.findViewById(R.id.tv_mine).performClick();
        AppHost.settle(800);
        assertEquals("[人民路口摄像机\n网口1 电口1]", texts(page.findViewById(R.id.container)).toString());
    }
}
