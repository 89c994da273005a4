package com.sylafen.xzyj;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

/**
 * The start command (README): starts the platform stand-in, then the app as Android does — the
 * manifest's application, then its launcher activity — and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Prints the first screen as activity name and visible texts.
     */
    @Test
    public void start() throws Exception {
        PlatformServer server = AppHost.startPlatform();
        // finally stops the server even when the launch throws, freeing its port.
        try {
            Activity activity = AppHost.launch();
            System.out.println(AppHost.screen(activity));
        } finally {
            server.stop();
        }
    }
}
