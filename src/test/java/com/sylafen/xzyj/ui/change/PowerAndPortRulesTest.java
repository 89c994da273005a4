package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

import static com.sylafen.xzyj.ui.change.ChangeHost.byText;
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
        intent.putExtra("type", 8);
        intent.putExtra("id", "A1");
        Activity powers = AppHost.start(intent);
        AppHost.settle(800);
        ListView list = powers.findViewById(R.id.area_listview);
        assertEquals(1, list.getAdapter().getCount());
        ChangeHost.tapRow(list, "人民路配电箱");
        assertTrue(powers.isFinishing());
        assertEquals(2010, shadowOf(powers).getResultCode());
        assertEquals("PW1", shadowOf(powers).getResultIntent().getStringExtra("powerID"));
    }

    private Activity open(Class<?> screen, int wk, int dk, String son) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(NewAddActivity.KEY_DEVICE_CODE, "XL0002");
        intent.putExtra(NewAddActivity.KEY_OWN_NAME, "人民路交换机");
        intent.putExtra(NewAddActivity.KEY_WK_USED, new int[]{1, 4});
        intent.putExtra(NewAddActivity.KEY_DK_USED, new int[]{1, 4});
        intent.putExtra(NewAddActivity.KEY_WK_PORT, wk);
        intent.putExtra(NewAddActivity.KEY_DK_PORT, dk);
        intent.putExtra(NewAddActivity.KEY_SON_CODE, son);
        Activity a = AppHost.start(intent);
        AppHost.settle(300);
        return a;
    }

    @Test
    public void usedPortsCannotBeTakenAndNothingIsSavedWithoutAChange() throws Exception {
        AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        // a new device: the used ports are off, and without a type nothing is handed back
        Activity add = open(NewAddActivity.class, 2, 0, null);
        assertFalse(byText(add.findViewById(R.id.ll_wk_1), "网口1").isEnabled());
        assertTrue(byText(add.findViewById(R.id.ll_wk_1), "网口3").isEnabled());
        add.findViewById(R.id.bt_save).performClick();
        assertFalse(add.isFinishing());

        // a moved link: the device's own port stays free for it, another device's port does not
        Activity link = open(LinkLineActivity.class, 1, 1, "XL0001");
        assertTrue(byText(link.findViewById(R.id.ll_wk_1), "网口1").isEnabled());
        assertFalse(byText(link.findViewById(R.id.ll_wk_1), "网口4").isEnabled());
        link.findViewById(R.id.bt_save).performClick();
        AppHost.settle(500);
        assertFalse(link.isFinishing());
        assertEquals(0, rows(server, "topoChanges", "deviceCode", "XL0002").size());
        tap(link.findViewById(R.id.ll_wk_1), "网口4");
        tap(link.findViewById(R.id.ll_dk_1), "电口2");
        link.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        assertTrue(link.isFinishing());
        assertEquals(1, rows(server, "topoChanges", "deviceCode", "XL0002").get(0).getAsJsonObject("change").get("wkPort").getAsInt());
    }
}
