/*
 * Drives the splash screen under Robolectric against a PlatformServer that is started before each
 * test and stopped after it. The first test follows the two links in the agreement dialog to the
 * text screens and checks the asset each web view loaded, then refuses the agreement. The second
 * test agrees and then refuses the permission prompt. The third logs in to a public project,
 * clears the session id and relaunches to see the app log in on its own. The page helper reads the
 * loaded asset back so the HTML title inside it can be checked.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Scanner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The first start (privacy agreement, its texts, permissions) and a later start with auto-login. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    /**
     * The platform the app talks to, replaced in each startPlatform.
     */
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        // JUnit runs @After whether the test passed or failed, so each server is stopped either
        // way.
        server.stop();
    }

    @Test
    public void theAgreementLinksOpenTheTextsAndDisagreeingClosesTheApp() throws Exception {
        Activity splash = AppHost.launch();
        Dialog agreement = AppHost.agreement();
        TextView info = agreement.findViewById(R.id.tv_private_info);
        // The search covers the whole text, from 0 to its length, and exactly two clickable spans
        // must be found; the clicks below rely on the first leading to the user agreement and the
        // second to the privacy text.
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(info);
        // Each link starts a new screen from the splash activity, which is taken as the next one
        // started from splash.
        Activity userText = AppHost.next(splash);
        assertEquals(ProtocolActivity.class, userText.getClass());
        assertTrue(AppHost.texts(userText.getWindow().getDecorView()).contains("用户使用协议"));
        // Both the visible heading and the HTML title of the loaded file are checked, so a screen
        // with the right heading but the wrong asset still fails.
        assertTrue(page(userText).contains("<title>用户使用协议</title>"));
        links[1].onClick(info);
        Activity privacyText = AppHost.next(splash);
        assertTrue(AppHost.texts(privacyText.getWindow().getDecorView()).contains("隐私条款"));
        assertTrue(page(privacyText).contains("<title>隐私政策</title>"));

        agreement.findViewById(R.id.tv_no_disagreed).performClick();
        assertTrue(splash.isFinishing());
    }

    /** The page that the screen's web view loaded, read from the app's assets. */
    private static String page(Activity screen) throws Exception {
        // The WebView shadow only records the last URL it was given and renders nothing, so the
        // page content is read from the assets instead.
        String url = org.robolectric.Shadows.shadowOf((WebView) screen.findViewById(R.id.wv_privacy)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (Scanner in = new Scanner(screen.getAssets().open(url.substring("file:///android_asset/".length())), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token; try-with-resources closes the Scanner and the asset stream it wraps.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void refusedPermissionsAreAskedAgainOrPassedOverToTheLoginScreen() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.agreement().findViewById(R.id.btn_agree).performClick();
        // The prompt appears only after the agree click has been handled, so the test waits until
        // an alert dialog exists and is showing.
        AuthSteps.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缺少应用运行所必须的权限，是否获取", org.robolectric.Shadows.shadowOf(ask).getTitle().toString());

        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the refusal, the next screen started from splash must be the login screen.
        assertEquals(LoginActivity.class, AppHost.next(splash).getClass());
    }

    @Test
    public void aPublicProjectLogsInAtTheDirectoryHostAndTheNextStartLogsInByItself() throws Exception {
        Activity main = AppHost.loginToMain("公共演示", "lisi", "Ls@123456");
        assertEquals(MainActivity.class, main.getClass());
        // For a public project the private flag stays off, and NEW_IP and NEW_PORT must equal the
        // directory host and port, compared as "ip:port".
        assertFalse(Constants.IS_PRIVATE_PROJECT);
        assertEquals(Constants.DYNAMIC_IP + ":" + Constants.DYNAMIC_PORT, Constants.NEW_IP + ":" + Constants.NEW_PORT);

        // Clearing the session id first means the non-empty check below proves the relaunch
        // obtained a session itself.
        Constants.NEW_SID = "";
        Activity splash = AppHost.launch();
        assertEquals(MainActivity.class, AppHost.next(splash).getClass());
        assertFalse(Constants.NEW_SID.isEmpty());
        assertEquals("公共演示", Constants.PROJECT_NAME);
    }
}
