package com.sylafen.xzyj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import platform.PlatformServer;

/**
 * The start command (README): starts the platform stand-in, then the app as Android does — the
 * manifest's application, then its launcher activity — and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PlatformServer server = AppHost.startPlatform();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(start.getComponent().getClassName()), start)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println(AppHost.screen(activity));
        } finally {
            server.stop();
        }
    }
}
