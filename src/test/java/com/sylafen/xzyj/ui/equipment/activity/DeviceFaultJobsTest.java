/*
 * Opens a camera's survey from the equipment tree, follows its repair-warning icon to the orders
 * screen and checks that the device's name is carried into the search box. Faults appear on the
 * first page only after the all button is pressed, and work orders appear on the third tab the
 * same way. Finding YC0001 but not YC0002 shows the fault list is narrowed to this one device. A
 * local platform server is started before each test and stopped after it.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A device's faults and the work opened for them, from its survey. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFaultJobsTest {
    /**
     * The platform server for one test; it is created in startPlatform and stopped in
     * stopPlatform, so no server outlives its test.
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
    public void aDevicesFaultsAndTheWorkOrdersOpenedForItAreListed() throws Exception {
        Activity survey = DeviceJobsTest.openSurvey("人民路", "人民路口摄像机");
        survey.findViewById(R.id.img_warn_repair).performClick();
        Activity orders = AppHost.next(survey);
        View root = orders.getWindow().getDecorView();
        assertEquals("人民路口摄像机", ((TextView) orders.findViewById(R.id.et_work_search)).getText().toString());
        // none of its faults is the admin's own; all of them
        Screens.waitForText(root, "暂无数据");
        orders.findViewById(R.id.btn_all).performClick();
        Screens.waitForText(root, "视频丢失");
        // YC0001 is listed while YC0002 is not, so the faults shown belong to this device alone.
        assertTrue(AppHost.texts(root).contains("YC0001"));
        assertFalse(AppHost.texts(root).contains("YC0002"));

        // the work orders opened for it
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Gives the third tab time to settle before the all button is pressed and its list is
        // awaited.
        AppHost.settle(800);
        orders.findViewById(R.id.btn_all).performClick();
        Screens.waitForText(root, "人民路口摄像机维修");
        assertTrue(AppHost.texts(root).contains("GD0001"));
    }
}
