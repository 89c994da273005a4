/*
 * Exercises the two recovery paths off the login screen, each passing an SMS code that the test
 * reads from the server with AuthCalls.sentCode. The forgotten-project path hides the project
 * field and checks the phone's length and whether it is registered. It then lists that phone's
 * accounts and fills the chosen one into a login screen with an empty password. The
 * forgotten-password path also needs the project, refuses an altered code and mismatched
 * passwords, and confirms the reset in a dialog; after that only the new password logs in.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import platform.AuthCalls;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A forgotten project or account found by phone, and a forgotten password reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theProjectsOfAPhoneAreFoundByItsCodeAndFilledInOnTheLoginScreen() throws Exception {
        Activity login = AppHost.toLogin();
        AuthSteps.tap(login.findViewById(R.id.tv_forget_project));
        Activity forget = AppHost.next(login);
        assertEquals("忘记项目", text(forget, R.id.tv_title));
        // In this mode the project field is hidden, unlike the password path below, where it is
        // required.
        assertEquals(View.GONE, forget.findViewById(R.id.et_project_name).getVisibility());

        // Seven digits fail the phone format before any request; an eleven-digit unregistered
        // number reaches the server, and its error follows the send-failed text.
        type(forget, R.id.et_phone_number, "1380000");
        AuthSteps.tap(forget.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("请输入正确的手机号");
        type(forget, R.id.et_phone_number, "13911112222");
        AuthSteps.tap(forget.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("发送验证码失败 该手机号未注册");

        type(forget, R.id.et_phone_number, "13800000001");
        AuthSteps.tap(forget.findViewById(R.id.bt_next));
        Activity verify = AppHost.next(forget);
        // The code is the one the server recorded as sent to this phone.
        type(verify, R.id.et_code, AuthCalls.sentCode(server, "13800000001"));
        AuthSteps.tap(verify.findViewById(R.id.bt_next));
        Activity retrieve = AppHost.next(verify);
        assertEquals(RetrieveActivity.class, retrieve.getClass());

        RecyclerView list = retrieve.findViewById(R.id.recycler_view);
        // This phone has one account, so the list has one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("账号：admin", ((TextView) AuthSteps.row(list, 0, R.id.tv_admin)).getText().toString());
        // The row is selected before the login button carries it over.
        AuthSteps.row(list, 0, R.id.rl_group).performClick();
        AuthSteps.tap(retrieve.findViewById(R.id.btn_login));
        Activity filled = AppHost.next(retrieve);
        assertEquals("雪亮工程", text(filled, R.id.et_project_name));
        assertEquals("admin", text(filled, R.id.et_name));
        // The password is left empty for the user to type.
        assertEquals("", text(filled, R.id.et_pwd));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneSetsAPasswordThatLogsIn() throws Exception {
        Activity login = AppHost.toLogin();
        AuthSteps.tap(login.findViewById(R.id.tv_forget_pwd));
        Activity forget = AppHost.next(login);
        assertEquals("忘记密码", text(forget, R.id.tv_title));
        type(forget, R.id.et_phone_number, "13800000002");
        AuthSteps.tap(forget.findViewById(R.id.bt_next));
        // A valid phone is not enough on this path; the project name is also needed.
        AuthSteps.awaitToast("请输入项目名称");
        type(forget, R.id.et_project_name, "雪亮工程");
        AuthSteps.tap(forget.findViewById(R.id.bt_next));
        Activity verify = AppHost.next(forget);

        String code = AuthCalls.sentCode(server, "13800000002");
        // Builds a code that differs only in its first character: 9 wraps to 0 and any other digit
        // goes up by one, so 4821 becomes 5821 and 9821 becomes 0821, and it never equals the real
        // code.
        type(verify, R.id.et_code, code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
        AuthSteps.tap(verify.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("验证码错误 验证码错误");
        type(verify, R.id.et_code, code);
        AuthSteps.tap(verify.findViewById(R.id.bt_next));
        Activity reset = AppHost.next(verify);

        type(reset, R.id.et_new_pwd, "Zs@654321");
        // The confirmation differs in its last digit, so the mismatch toast shows.
        type(reset, R.id.et_confirm_pwd, "Zs@654320");
        AuthSteps.tap(reset.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("两次密码不一致！");
        type(reset, R.id.et_confirm_pwd, "Zs@654321");
        AuthSteps.tap(reset.findViewById(R.id.bt_next));
        // The success dialog comes after a background request, so the test waits until one is
        // showing.
        AuthSteps.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        AuthSteps.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog closes the reset screen, which leaves the first login screen for
        // the checks below.
        assertTrue(reset.isFinishing());

        // The old password is now refused, and the new one reaches the main screen.
        AppHost.typeLogin(login, "雪亮工程", "zhangsan", "Zs@123456");
        AuthSteps.awaitToast("登录失败:账号或密码错误");
        AppHost.typeLogin(login, "雪亮工程", "zhangsan", "Zs@654321");
        assertEquals(MainActivity.class, AppHost.next(login).getClass());
    }
}
