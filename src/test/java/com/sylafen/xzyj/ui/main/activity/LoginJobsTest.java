/*
 * Tests the login screen against the platform server. It covers input filtering and the toasts for
 * missing fields, an unticked agreement and a wrong account or project. It also covers logging in,
 * logging out through the personal center, and the list of projects remembered from earlier
 * logins. Last comes a session closed on the server, which sends the next action back to login.
 * Before each test, after the server starts, utilcode's shared preferences are cleared so that
 * accounts remembered in an earlier test do not carry over.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logging in, the errors it shows, logging out and the forced return to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
        // a fresh install: utilcode keeps its preferences object from an earlier test of this host
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the screen is the login one, with all three fields refilled and the agreement
     * box ticked.
     */
    private static void assertAccountShown(Activity login, String project, String account, String password) {
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(project, text(login, R.id.et_project_name));
        assertEquals(account, text(login, R.id.et_name));
        assertEquals(password, text(login, R.id.et_pwd));
        assertTrue(((CheckBox) login.findViewById(R.id.cb_protocol)).isChecked());
    }

    @Test
    public void loginIsRefusedUntilCompleteAndAgreedAndWrongInputShowsThePlatformsError() throws Exception {
        Activity login = AppHost.toLogin();
        EditText project = login.findViewById(R.id.et_project_name);
        // The emoji's surrogate pair is dropped as the text is set.
        project.setText("雪亮\uD83D\uDE00工程");
        assertEquals("雪亮工程", project.getText().toString());

        // An empty account gives the incomplete-information toast before any request.
        AppHost.typeLogin(login, "雪亮工程", "", "Zs@123456");
        AuthSteps.awaitToast("请输入完整信息");
        ((EditText) login.findViewById(R.id.et_name)).setText("zhangsan");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(false);
        // With every field filled but the box unticked, the agreement toast shows instead.
        login.findViewById(R.id.bt_login).performClick();
        AuthSteps.awaitToast("请您先同意用户协议和隐私条款");

        // A wrong password and an unknown project both reach the platform, and each shows its
        // message after the login-failed prefix.
        AppHost.typeLogin(login, "雪亮工程", "zhangsan", "wrong");
        AuthSteps.awaitToast("登录失败:账号或密码错误");
        AppHost.typeLogin(login, "无此工程", "zhangsan", "Zs@123456");
        AuthSteps.awaitToast("登录失败:项目不存在");

        AppHost.typeLogin(login, "雪亮工程", "zhangsan", "Zs@123456");
        assertEquals(MainActivity.class, AppHost.next(login).getClass());
    }

    @Test
    public void loggingOutKeepsTheAccountAndTheListOffersTheProjectsLoggedInBefore() throws Exception {
        Activity center = AuthSteps.toPersonalCenter(AppHost.loginToMain("雪亮工程", "zhangsan", "Zs@123456"));
        AuthSteps.tap(center.findViewById(R.id.tv_login_out));
        Activity login = AppHost.next(center);
        // Logging out refills project, account and password from the last login.
        assertAccountShown(login, "雪亮工程", "zhangsan", "Zs@123456");

        // A second project and account, so two projects are now remembered.
        AppHost.typeLogin(login, "公共演示", "lisi", "Ls@123456");
        center = AuthSteps.toPersonalCenter(AppHost.next(login));
        AuthSteps.tap(center.findViewById(R.id.tv_login_out));
        login = AppHost.next(center);
        assertAccountShown(login, "公共演示", "lisi", "Ls@123456");

        // The project field is focused before the list opens; the list then holds both projects
        // logged into, with the earlier one in the first row.
        login.findViewById(R.id.et_project_name).requestFocus();
        AuthSteps.tap(login.findViewById(R.id.iv_list));
        RecyclerView list = login.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = (TextView) AuthSteps.row(list, 0, R.id.tv_project_name);
        assertEquals("雪亮工程", first.getText().toString());
        // Tapping a row puts that project's name back into the field.
        first.performClick();
        assertEquals("雪亮工程", text(login, R.id.et_project_name));
    }

    @Test
    public void aSessionEndedOnThePlatformSendsTheNextCallBackToLoginWithTheAccountKept() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        // the platform ends the session (as when it is closed elsewhere)
        Map<String, String> close = new HashMap<>();
        // The close call goes through the app's own data manager with the current session id, as
        // if the session were ended elsewhere.
        close.put("cmd", "API_CALL_ASLP");
        close.put("aslp", "aslp://com.actionsoft.apps.sylafen/CloseSession");
        close.put("params", "{\"mobileSid\":\"" + Constants.NEW_SID + "\"}");
        // blockingFirst waits on the test thread for the platform's answer.
        assertEquals("ok", MyApplication.getAppComponent().getDataManager().fetchCloseSession(close).blockingFirst().getResult());

        // Switching to the equipment tab makes a request with the closed session, which returns
        // the app to login.
        AuthSteps.tap(main.findViewById(R.id.tv_tab_equipment));
        assertAccountShown(AppHost.next(main), "雪亮工程", "admin", "Admin@123");
        // The main screen must be finishing as well.
        assertTrue(main.isFinishing());
    }
}
