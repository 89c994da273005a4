/*
 * Follows a first launch: the splash screen shows the privacy agreement dialog. Once location
 * permissions are granted and agree is tapped, the app moves on to the login screen, whose
 * project, account and password fields must exist and whose login button must be visible.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fresh install: the privacy agreement first, then, agreed and permitted, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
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
    public void agreeingAndGrantingLeadsToTheLoginScreen() throws Exception {
        Activity splash = AppHost.launch();
        // The first screen must be the splash.
        assertTrue(splash instanceof SplashActivity);
        Dialog agreement = AppHost.agreement();
        assertTrue(agreement.isShowing());
        assertTrue(AppHost.texts(agreement.getWindow().getDecorView()).contains("用户使用协议和隐私政策"));

        // Granted before the tap, so the step after agreeing finds both location permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ((Button) agreement.findViewById(R.id.btn_agree)).performClick();

        // The splash must hand over to the login screen.
        Activity login = AppHost.next(splash);
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(login.findViewById(R.id.et_project_name));
        assertNotNull(login.findViewById(R.id.et_name));
        assertNotNull(login.findViewById(R.id.et_pwd));
        // isShown also needs every parent to be visible, not only the button.
        assertTrue(login.findViewById(R.id.bt_login).isShown());
    }
}
