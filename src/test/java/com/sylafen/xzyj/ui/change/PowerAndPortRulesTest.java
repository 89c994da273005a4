/*
 * Checks the rules of two change screens against a local platform server. The power point list is
 * started directly for area A1; it shows one point, and a tap finishes it with result code 2010
 * and the point's id. On a switch's topology in change mode, the new-device and link screens
 * disable ports that other devices hold. A save without a type, or without any port change, must
 * neither close the screen nor store a change.
 */
package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

import static com.sylafen.xzyj.ui.change.ChangeHost.back;
import static com.sylafen.xzyj.AppHost.byText;
import static com.sylafen.xzyj.ui.change.ChangeHost.rows;
import static com.sylafen.xzyj.ui.change.ChangeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The power points of an area to pick from, and the port rules of new devices and moved links. */
@RunWith(RobolectricTestRunner.class)
public class PowerAndPortRulesTest {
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
    public void thePowerPointsOfAnAreaAndItsSubAreas() throws Exception {
        AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceOtherInfoActivity.class);
        // The list's kind and area arrive as the extras type and id.
        intent.putExtra("type", 8);
        intent.putExtra("id", "A1");
        Activity powers = AppHost.start(intent);
        AppHost.settle(800);
        ListView list = powers.findViewById(R.id.area_listview);
        // A single point serves A1 and its sub-areas.
        assertEquals(1, list.getAdapter().getCount());
        ChangeHost.tapRow(list, "人民路配电箱");
        assertTrue(powers.isFinishing());
        assertEquals(2010, shadowOf(powers).getResultCode());
        assertEquals("PW1", shadowOf(powers).getResultIntent().getStringExtra("powerID"));
    }

    @Test
    public void usedPortsCannotBeTakenAndNothingIsSavedWithoutAChange() throws Exception {
        // another device on port 4 of the switch
        JsonObject ball = rows(server, "topology", "deviceCode", "XL0003").get(0);
        // Before the topology opens, the store is edited to hang XL0003 under the switch on
        // network and power port 4.
        ball.addProperty("parentCode", "XL0002");
        ball.addProperty("wkPort", 4);
        ball.addProperty("dkPort", 4);
        Activity topo = ChangeHost.topology("人民路", "人民路交换机");
        View page = ChangeHost.page(topo);
        // Change mode is needed before a port tap opens the new-device screen.
        topo.findViewById(R.id.tv_change).performClick();
        AppHost.settle(300);

        // a new device on a free port: the used ports are off, and without a type nothing is handed back
        page.findViewById(R.id.tv_wk_2).performClick();
        Activity add = AppHost.next(topo);
        // Port 1 holds the camera and port 4 holds the device moved above; port 3 is free.
        assertFalse(byText(add.findViewById(R.id.ll_wk_1), "网口1").isEnabled());
        assertFalse(byText(add.findViewById(R.id.ll_wk_1), "网口4").isEnabled());
        assertTrue(byText(add.findViewById(R.id.ll_wk_1), "网口3").isEnabled());
        // No type has been picked, so the save must keep the screen open.
        add.findViewById(R.id.bt_save).performClick();
        AppHost.settle(100);
        assertFalse(add.isFinishing());
        add.findViewById(R.id.bt_cacle).performClick();
        back(topo, add);

        // a moved link: the device's own port stays free for it, another device's port does not
        tap(page.findViewById(R.id.container), "人民路口摄像机\n网口1 电口1");
        Activity link = AppHost.next(topo);
        // The moved device's own port stays enabled for it, while port 4, held by another device,
        // does not.
        assertTrue(byText(link.findViewById(R.id.ll_wk_1), "网口1").isEnabled());
        assertFalse(byText(link.findViewById(R.id.ll_wk_1), "网口4").isEnabled());
        // Nothing has changed yet, so the save neither finishes the screen nor stores a row.
        link.findViewById(R.id.bt_save).performClick();
        AppHost.settle(500);
        assertFalse(link.isFinishing());
        assertEquals(0, rows(server, "topoChanges", "deviceCode", "XL0002").size());
        // Port 4 is disabled, so this tap leaves the network port at 1; only the power port change
        // to 2 counts.
        tap(link.findViewById(R.id.ll_wk_1), "网口4");
        tap(link.findViewById(R.id.ll_dk_1), "电口2");
        link.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        assertTrue(link.isFinishing());
        // The stored change keeps network port 1, which shows the tap on the disabled port took no
        // effect.
        assertEquals(1, rows(server, "topoChanges", "deviceCode", "XL0002").get(0).getAsJsonObject("change").get("wkPort").getAsInt());
    }
}
