package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;

import org.robolectric.shadows.ShadowLooper;

/** Finds what a person would tap on the device setting screens. */
final class Screens {
    private Screens() {
    }

    /** Logs in as admin and opens the screen as its caller does, with the caller's extras. */
    static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        // Every setting screen is reached as admin of 雪亮工程, the account the platform starts with.
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        Intent intent = new Intent(main, screen).putExtras(extras);
        main.startActivity(intent);
        return AppHost.next(main);
    }

    /** Waits until the view shows the text (the app's requests answer on background threads). */
    static View waitForText(View root, String text) throws Exception {
        // Polls every 50 ms for at most 15 s. A timeout lists every text on screen, so the failure
        // shows what appeared instead.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            layout(root);
            View v = AppHost.byText(root, text);
            if (v != null) {
                return v;
            }
            AppHost.settle(50);
        }
        throw new AssertionError("not shown: " + text + " in " + AppHost.texts(root));
    }

    /**
     * Views are not laid out by themselves here. An exact 1080 x 5000 size gives a list room to
     * bind all its rows, so their texts can be found.
     */
    static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** The text of the latest toast, once the main looper has shown it. */
    static String toast() throws InterruptedException {
        // 100 ms lets a toast posted from a background answer reach the main looper before it is
        // read.
        AppHost.settle(100);
        return AppHost.lastToast();
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    static View row(View inside) {
        View v = inside;
        // The view must sit inside a RecyclerView. Otherwise the walk climbs past the top of the
        // view tree and fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
