/*
 * Logs in as zhangsan, goes through the personal centre and its settings to the network setting,
 * and checks that allowing the local network stays chosen when the screen is opened again. The
 * checkbox starts unchecked, and a tap sets Constants.ISALLOW_LOCAL_NETWORK with no save step.
 * After the screen is closed with back, opening it again from the same settings screen shows the
 * box checked.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.widget.CheckBox;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The allow-local-network setting, from the personal center's settings. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingJobTest {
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
    public void allowingTheLocalNetworkIsKeptForTheNextVisit() throws Exception {
        Activity center = AuthSteps.toPersonalCenter(AppHost.loginToMain("雪亮工程", "zhangsan", "Zs@123456"));
        AuthSteps.tap(center.findViewById(R.id.iv_setting));
        Activity settings = AppHost.next(center);
        AuthSteps.tap(settings.findViewById(R.id.rl_network_setting));
        Activity network = AppHost.next(settings);
        assertEquals(NetworkSettingActivity.class, network.getClass());
        CheckBox allow = network.findViewById(R.id.cb_network_setting);
        assertFalse(allow.isChecked());

        AuthSteps.tap(allow);
        // The static flag is set as soon as the box is tapped, before the screen is left.
        assertTrue(Constants.ISALLOW_LOCAL_NETWORK);
        AuthSteps.tap(network.findViewById(R.id.iv_back));
        assertTrue(network.isFinishing());

        // The setting is opened again from the same settings screen, which is still on the stack.
        AuthSteps.tap(settings.findViewById(R.id.rl_network_setting));
        assertTrue(((CheckBox) AppHost.next(settings).findViewById(R.id.cb_network_setting)).isChecked());
    }
}
