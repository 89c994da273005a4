/*
 * Exercises the Cordova work pages opened from the work tab's exception list. openExceptionDetail
 * logs in, filters the list with a state button, taps the first row's detail button and starts the
 * resulting intent, returning the main activity and the web page. Plug-in calls go through the web
 * view's PluginManager, which appView reaches by reflection. Answers are gathered in PageCallback,
 * and screens that a plug-in opens are collected by polling in opened. The tests change records in
 * the server's store to see the list behind the page refresh.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.main.dialog.NvToHLoading;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.apache.cordova.todo.ToDo;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 work pages: the URL built from the portal and session, the loading shown until the page says it is
 * ready, and the page's calls into its Cordova plug-ins, made as cordova.exec makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** A callback of the page that keeps what the plug-in answers. */
    static class PageCallback extends CallbackContext {
        /**
         * A copy-on-write list, because the test thread polls it while a plug-in may add to it
         * from another thread.
         */
        final List<PluginResult> results = new CopyOnWriteArrayList<>();

        PageCallback(CordovaWebView view) {
            // Every instance uses the same callback id, and the web view is passed to the
            // superclass.
            super("CustomDialog1", view);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }
    }

    static CordovaWebView appView(Activity web) throws Exception {
        // Read reflectively from the field declared on CordovaActivity; getDeclaredField throws
        // NoSuchFieldException if it is absent, and the cast fails for any other type.
        Field f = CordovaActivity.class.getDeclaredField("appView");
        f.setAccessible(true);
        return (CordovaWebView) f.get(web);
    }

    /** cordova.exec('CustomDialog', 'show', [message]) as the page sends it. */
    public static void exec(Activity web, String service, String message) throws Exception {
        PluginManager plugins = appView(web).getPluginManager();
        // The callback id is the service name plus "1", and the one argument travels as a JSON
        // array string, for example ["3,R1,…"], as the page's own exec call sends it; the settle
        // lets the plug-in's main-looper work run.
        plugins.exec(service, "show", service + "1", new JSONArray().put(message).toString());
        AppHost.settle(100);
    }

    /** The screen the activity opens (plug-ins open some from a background thread). */
    public static Intent opened(Activity from) throws InterruptedException {
        // Polls up to 100 times with 20 ms settles, about two seconds in all;
        // getNextStartedActivity removes the intent it returns and gives null until something has
        // been started.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            AppHost.settle(20);
        }
        // Failing here keeps a missing screen from turning up later as a NullPointerException.
        throw new AssertionError("nothing opened");
    }

    /** Logged in, the work tab's exceptions in the given state, the first one's detail page opened. */
    private Activity[] openExceptionDetail(int stateButton) throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        // The settles let the work tab, and then the filtered list, load from the platform before
        // the first row is tapped.
        AppHost.settle(1500);
        main.findViewById(stateButton).performClick();
        AppHost.settle(800);
        list(main).getChildAt(0).findViewById(R.id.btn_item_detail).performClick();
        // The detail intent taken from main is launched through AppHost.start, so index 0 is the
        // main activity and index 1 the web page.
        return new Activity[]{main, AppHost.start(shadowOf(main).getNextStartedActivity())};
    }

    public static RecyclerView list(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The list lives in the view of the adapter's item 0; getView returns null until that
        // fragment has a view, so callers first let the tab load.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void thePageLoadsFromThePortalWithTheSessionAndHidesItsLoadingWhenReady() throws Exception {
        Activity web = openExceptionDetail(R.id.btn_un_handled)[1];
        String url = shadowOf((WebView) appView(web).getView()).getLastLoadedUrl();
        // The prefix is built from the server's own host and port, so the check holds on whatever
        // port the platform started.
        String prefix = "http://" + server.host() + ":" + server.port() + "/portal/r/w?sid=";
        assertTrue(url, url.startsWith(prefix));
        // The session id runs from the end of the prefix to the first '&'; for example
        // "…?sid=S9&cmd=…" gives S9, which the server must map to the user admin.
        String sid = url.substring(prefix.length(), url.indexOf('&'));
        assertEquals("admin", server.sessionUser(sid).get("uid").getAsString());
        assertTrue(url, url.endsWith("&cmd=com.actionsoft.apps.sylafen.mobile_toNewAbnormalInfoDetail&id=E1"));

        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is still showing after the page loads; only the page's message "2" to
        // CustomDialog hides it.
        assertTrue(loading instanceof NvToHLoading && loading.isShowing());
        exec(web, "CustomDialog", "2");
        assertFalse(loading.isShowing());

        // the network goes away while the page is open
        ConnectivityManager cm = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The loss of network is simulated by clearing the active network and sending the
        // connectivity broadcast by hand.
        shadowOf(cm).setActiveNetworkInfo(null);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle(100);
        assertEquals("网络连接已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());

        // "1": the page closes itself
        exec(web, "CustomDialog", "1");
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePagesPluginCallsOpenScreensAnswerAndRefreshTheList() throws Exception {
        Activity[] screens = openExceptionDetail(R.id.btn_un_handled);
        Activity main = screens[0];
        Activity web = screens[1];
        assertEquals(1, list(main).getAdapter().getItemCount());

        // Messages are comma-separated and begin with an action number; action 3 carries resource
        // id, name, a flag and an address, and the checks show that the id and flag reach the
        // video screen's extras while the type is set to "4".
        exec(web, "CustomDialog", "3,R1,人民路口摄像机,1,127.0.0.1");
        Intent video = opened(web);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("R1", video.getStringExtra(Constants.VIDEO_RESID));
        assertEquals("4", video.getStringExtra(Constants.VIDEO_TYPE));
        assertEquals("1", video.getStringExtra(Constants.VIDEO_CONTROL));

        // Action 7 passes latitude, longitude, name and device id, of which the latitude and the
        // id are checked on the map screen.
        exec(web, "CustomDialog", "7,39.908,116.397,人民路口摄像机,D1");
        Intent map = opened(web);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("39.908", map.getStringExtra(Constants.DEVICE_LAT));
        assertEquals("D1", map.getStringExtra(Constants.DEVICE_ID));

        // Action 6 opens the home screen with a tohome extra.
        exec(web, "CustomDialog", "6");
        Intent home = opened(web);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tohome", home.getStringExtra("tohome"));

        // "4": where the phone is, to the callback and to the page
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.908);
        here.setLongitude(116.397);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given a known fix before the plug-in is asked, so its
        // answer can be compared with these numbers.
        shadowOf(lm).simulateLocation(here);
        AppHost.settle(100);
        PageCallback located = new PageCallback(appView(web));
        // Calling execute directly, unlike exec, hands this PageCallback the answer; it puts
        // longitude first, for example 116.397,39.908, and the same text also goes to the page's
        // showAlert.
        appView(web).getPluginManager().getPlugin("CustomDialog").execute("show", new JSONArray().put("4"), located);
        AppHost.settle(100);
        assertEquals("116.397,39.908,id", located.results.get(0).getStrMessage());
        assertEquals("javascript:showAlert('116.397,39.908,id')", shadowOf((WebView) appView(web).getView()).getLastLoadedUrl());

        // "5": a recorded video compressed into the app's video folder, its path to the callback
        File recorded = new File(web.getFilesDir(), "record.mp4");
        try (FileOutputStream out = new FileOutputStream(recorded)) {
            // A small file that opens like an MP4 header gives the compressor input to read; only
            // the output's folder and its length, which must equal the input's, are checked.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        PageCallback compressed = new PageCallback(appView(web));
        appView(web).getPluginManager().getPlugin("CustomDialog").execute("show", new JSONArray().put("5," + recorded.getPath()), compressed);
        // The answer comes later, so the loop waits up to 100 settles of 20 ms; if nothing
        // arrives, get(0) below throws.
        for (int i = 0; i < 100 && compressed.results.isEmpty(); i++) {
            AppHost.settle(20);
        }
        File copy = new File(compressed.results.get(0).getStrMessage());
        // Canonical paths are compared so that relative parts or links in the configured folder do
        // not matter.
        assertEquals(new File(Constants.PATH_DOWNLOAD_VIDEO).getCanonicalPath(), copy.getParentFile().getCanonicalPath());
        assertEquals(recorded.length(), copy.length());

        // the other plug-in of config.xml
        assertTrue(appView(web).getPluginManager().getPlugin("ToDo") instanceof ToDo);

        // "refresh": the page has handled the exception; the list behind it is read again, the page closes
        for (JsonElement e : server.store.getAsJsonArray("abnormals")) {
            if ("E1".equals(e.getAsJsonObject().get("id").getAsString())) {
                e.getAsJsonObject().addProperty("status", "3");
            }
        }
        exec(web, "CustomDialog", "refresh");
        AppHost.settle(1000);
        assertTrue(web.isFinishing());
        assertEquals(0, list(main).getAdapter().getItemCount());

        // "8": a device detail by its code
        exec(web, "CustomDialog", "8,XL0001");
        Intent detail = opened(web);
        assertEquals(ScanResultActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("XL0001", detail.getStringExtra(Constants.QR_CODE));
    }
}
