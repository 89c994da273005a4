package com.sylafen.xzyj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.util.SystemUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

/** Runs the app against the platform stand-in and reads what its screens show. */
public final class AppHost {
    /**
     * Static helpers only.
     */
    private AppHost() {
    }

    /** Starts the stand-in on a free loopback port and points the app's directory setting at it. */
    public static PlatformServer startPlatform() throws Exception {
        // a fresh process: the app-wide tap guard forgets the taps of earlier tests (whose clock was later)
        java.lang.reflect.Field lastTap = SystemUtil.class.getDeclaredField("lastClickTime");
        // Resetting these static or singleton fields stands in for a fresh process, because tests
        // share the JVM.
        lastTap.setAccessible(true);
        lastTap.setLong(SystemUtil.getInstance(), 0);
        // and ButterKnife takes taps again (a test that ended right after a tap left its guard down)
        java.lang.reflect.Field taps = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        taps.setAccessible(true);
        // The field is static, hence the null target.
        taps.setBoolean(null, true);
        // and no screen left by an earlier test hears this test's events
        java.lang.reflect.Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // Subscribers from earlier tests stay on the old processor and hear nothing more.
        bus.set(RxBus.getDefault(), io.reactivex.processors.PublishProcessor.create().toSerialized());
        // Port 0 asks for a free port. This must run before launch(), because the app reads the
        // address from the properties and from Constants.
        PlatformServer server = new PlatformServer(0).start();
        System.setProperty("xzyj.dynamic.ip", server.host());
        System.setProperty("xzyj.dynamic.port", String.valueOf(server.port()));
        Constants.DYNAMIC_IP = server.host();
        Constants.DYNAMIC_PORT = String.valueOf(server.port());
        return server;
    }

    /** Starts the app as Android does: the launcher activity of the manifest. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(start);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component class on the test classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, resume and visible, then the looper runs whatever those
        // posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Waits (the app's requests run on background threads) until the activity starts another one,
     * then starts that one as Android would.
     */
    public static Activity next(Activity from) throws Exception {
        // The budget is wall-clock time, because the answers come from real background threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Each started intent is returned once, so repeated calls do not start it twice.
            Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen opened from " + screen(from));
    }

    /** From a fresh install: agrees to the privacy agreement, with the permissions granted, to the login screen. */
    public static Activity toLogin() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity splash = launch();
        // Throws NullPointerException if no agreement dialog is showing.
        agreement().findViewById(R.id.btn_agree).performClick();
        return next(splash);
    }

    /**
     * The privacy agreement that the splash screen shows. Not simply the latest dialog: an answer that an
     * earlier test's screen asked for may still arrive on the main looper and open its own dialog.
     */
    public static Dialog agreement() {
        Dialog found = null;
        // Keeps the last matching dialog in show order.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_agree) != null) {
                found = d;
            }
        }
        return found;
    }

    /** Types the project, account and password on the login screen, ticks the protocol and taps login. */
    public static void typeLogin(Activity login, String project, String account, String password) {
        ((EditText) login.findViewById(R.id.et_project_name)).setText(project);
        ((EditText) login.findViewById(R.id.et_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** From a fresh install to the main screen, logged in as the account. */
    public static Activity loginToMain(String project, String account, String password) throws Exception {
        Activity login = toLogin();
        typeLogin(login, project, account, password);
        Activity main = next(login);
        quiet();
        return main;
    }

    /**
     * Lets the requests that a screen sends when it opens answer: runs the main looper until no new
     * toast has come for a while (at most 8 s), so that a later check reads the answer of its own tap.
     */
    public static void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        // -1 forces the first pass to record the count and start the quiet timer.
        int seen = -1;
        long stillSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            int now = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
            if (now != seen) {
                seen = now;
                stillSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stillSince > 1000) {
                return;
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper while the app's background requests answer, for at most the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A final run for what the last step posted.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (the app's requests answer), for at most 15 s. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there; toasts: " + toasts());
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The texts of the toasts shown so far, oldest first, whether plain or with their own view (utilcode's ToastUtils). */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add(toast.getView() != null ? String.join("", texts(toast.getView())) : ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    /** The text of the latest toast shown. */
    public static String lastToast() {
        List<String> shown = toasts();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The texts of the shown views below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                // An empty field shows as its hint in brackets, so checks can tell a hint from
                // typed text.
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view below root whose text is the given text. */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** What a person sees: the activity, and the dialog over it if one is showing. */
    public static String screen(Activity activity) {
        StringBuilder b = new StringBuilder(activity.getClass().getSimpleName()).append(": ")
                .append(texts(activity.getWindow().getDecorView()));
        // Only the most recent dialog is reported.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            b.append("\n  dialog: ").append(texts(dialog.getWindow().getDecorView()));
        }
        return b.toString();
    }
}
