/*
 * Tests for the user pages and the personal centre, run against a local platform server. users()
 * and personalCentre() walk from the main screen's 统计 tab through the settings buttons, and
 * AppHost.next picks up each screen that the previous one started. tap() moves the clock forward
 * before every click so the app's fast-click guard lets it through. pick() finishes a picker
 * screen and passes its result back by hand. storedUser() reads the server's store, so the tests
 * check what the server saved and not only what the screens show.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me: the personal centre with the update check, changing the password, and the users of the project. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Main -> 统计 -> settings: the users. */
    private Activity users() throws Exception {
        // Logs in as the administrator, who manages users in these tests.
        return users("admin", "Admin@123");
    }

    private Activity users(String account, String password) throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", account, password);
        main.findViewById(R.id.tv_tab_chart).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.ib_setting).performClick();
        // AppHost.next returns the activity that main started, here the users screen.
        Activity users = AppHost.next(main);
        AppHost.settle(500);
        return users;
    }

    /** Main -> 统计 -> settings -> users -> settings: the personal centre. */
    private Activity personalCentre() throws Exception {
        Activity users = users();
        users.findViewById(R.id.iv_setting).performClick();
        Activity centre = AppHost.next(users);
        AppHost.settle(1000);
        return centre;
    }

    private void tap(Activity activity, int id) throws Exception {
        // the app lets one tap through per half second (SystemUtil.isFastClick), across screens
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Waits 800 ms so the screen can react to the tap, whether by starting an activity, making
        // a request or showing a toast.
        AppHost.settle(800);
    }

    @Test
    public void thePersonalCentreShowsTheUserAndOffersOnlyANewerVersion() throws Exception {
        Activity centre = personalCentre();
        assertTrue(AppHost.texts(centre.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("admin", "13800000001", "雪亮工程", "运维中心")));

        tap(centre, R.id.tv_check_update);
        // The stored version equals the app's own, so the check only shows a toast and no dialog.
        AppHost.until(() -> AppHost.toasts().contains("已经是最新版本！"));

        // Version 1.1.0 is above the 1.0.0 shown on the about screen, so the next check offers an
        // update.
        server.store.getAsJsonObject("appVersion").addProperty("version", "1.1.0");
        tap(centre, R.id.tv_check_update);
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        String offered = String.join("\n", AppHost.texts(offer.getWindow().getDecorView()));
        // The dialog's text is passed as the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(offered, offered.contains("检查到有新版本 1.1.0") && offered.contains("修复已知问题"));
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void settingsAboutMessagesAndTheAgreementsOpenFromThePersonalCentre() throws Exception {
        Activity centre = personalCentre();
        tap(centre, R.id.tv_about_app);
        // Each entry is opened from the same centre, and AppHost.next returns the screen started
        // last.
        assertTrue(texts(AppHost.next(centre)).contains("版本号：V1.0.0"));
        tap(centre, R.id.tv_privacy_protocol);
        assertTrue(texts(AppHost.next(centre)).contains("隐私条款"));
        tap(centre, R.id.tv_user_protocol);
        assertTrue(texts(AppHost.next(centre)).contains("用户使用协议"));

        tap(centre, R.id.iv_setting);
        Activity settings = AppHost.next(centre);
        // rl_2 opens the message settings screen, InfomSetActivity.
        tap(settings, R.id.rl_2);
        Activity messages = AppHost.next(settings);
        assertEquals(InfomSetActivity.class, messages.getClass());
        assertTrue(texts(messages).contains("消息设置"));
        tap(settings, R.id.rl_about_app);
        assertTrue(texts(AppHost.next(settings)).contains("版本号：V1.0.0"));
    }

    @Test
    public void theOldPasswordIsCheckedAndTheNewOneLogsIn() throws Exception {
        Activity centre = personalCentre();
        tap(centre, R.id.tv_change_pwd);
        Activity change = AppHost.next(centre);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("wrong");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("New@2026");
        tap(change, R.id.btn_confirm);
        // The server rejects the wrong old password with this toast, and the screen stays open for
        // a retry.
        AppHost.until(() -> AppHost.toasts().contains("原密码错误"));

        ((EditText) change.findViewById(R.id.et_old_password)).setText("Admin@123");
        tap(change, R.id.btn_confirm);
        // With the right old password the change succeeds and the screen finishes itself.
        AppHost.until(change::isFinishing);
        assertTrue(AppHost.toasts().contains("密码修改成功"));

        // Logging in straight through the data manager with the new password shows that the server
        // stored it; the login fields go in as JSON under "params".
        Map<String, String> params = new HashMap<>();
        params.put("projectName", "雪亮工程");
        params.put("account", "admin");
        params.put("password", "New@2026");
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "API_CALL_ASLP");
        map.put("aslp", "aslp://com.actionsoft.apps.sylafen/login");
        map.put("params", new Gson().toJson(params));
        // blockingFirst waits for the first response from the login call, which needs no screen.
        assertEquals("ok", MyApplication.getAppComponent().getDataManager().getIpStartLogin(map).blockingFirst().getResult());
    }

    private static RecyclerView userList(Activity users) {
        ViewPager pager = users.findViewById(R.id.view_pager);
        // The pager's first page holds the user list; the second page, read in the count test,
        // holds the totals.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the picker from the field, taps the named row and hands the choice back to the screen. */
    private void pick(Activity screen, int field, String name) throws Exception {
        tap(screen, field);
        Activity select = AppHost.next(screen);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Looks for the first row whose tv_unit_owner text equals name and taps it. If no row
        // matches, the picker does not finish and the assertion below fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AuthSteps.row(list, i, R.id.tv_unit_owner);
            if (name.equals(((TextView) row).getText().toString())) {
                row.performClick();
                break;
            }
        }
        assertTrue(select.isFinishing());
        // Robolectric does not return a picker's result by itself, so the screen's own request
        // intent is paired with the picker's result code and data and passed back to the screen.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppHost.settle(100);
    }

    /**
     * Searches the stored users by account and returns null when none matches; the delete test
     * relies on that null.
     */
    private JsonObject storedUser(String account) {
        for (JsonElement e : server.store.getAsJsonArray("users")) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
    }

    @Test
    public void theUsersAreCountedAndOneIsEditedResetCalledAndDeleted() throws Exception {
        Activity users = users();
        // Only one row is listed, since the administrator is left out, while the totals below
        // count 2 users, 1 online and 2 available.
        AppHost.until(() -> userList(users).getAdapter() != null && userList(users).getAdapter().getItemCount() == 1);
        assertEquals("共有1条用户数据", text(users.getWindow().getDecorView(), R.id.tv_user_count));
        View count = ((FragmentPagerAdapter) ((ViewPager) users.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView();
        assertEquals(Arrays.asList("2", "1", "2"), Arrays.asList(text(count, R.id.tv_total_count),
                text(count, R.id.tv_online_user), text(count, R.id.tv_available_user)));

        // the administrator is not listed
        View row = AuthSteps.row(userList(users), 0, R.id.rl_user_info);
        assertEquals(Arrays.asList("张三", "运维中心", "运维工程师", "13800000002"), Arrays.asList(text(row, R.id.tv_name),
                text(row, R.id.tv_unit), text(row, R.id.tv_type), text(row, R.id.tv_phone)));
        row.performClick();
        Activity one = AppHost.next(users);
        ((EditText) one.findViewById(R.id.et_name)).setText("张三丰");
        ((EditText) one.findViewById(R.id.et_phone_number)).setText("13800000001");
        tap(one, R.id.btn_save);
        // 13800000001 is the administrator's number, as the personal centre shows, so the edit is
        // refused.
        AppHost.until(() -> "修改用户信息失败:该手机号已被使用".equals(AppHost.lastToast()));

        ((EditText) one.findViewById(R.id.et_phone_number)).setText("13800000012");
        // Choosing the job 维护组长 is what later sets roleId R11 on the stored user.
        pick(one, R.id.tv_job, "维护组长");
        assertEquals("维护组长", text(one.getWindow().getDecorView(), R.id.tv_job));
        tap(one, R.id.btn_reset_pwd);
        confirm();
        AppHost.until(() -> "密码已重置为默认密码".equals(AppHost.lastToast()));
        // The reset writes the default password to the store straight away, before the edit is
        // saved.
        assertEquals("Xzyj@123456", storedUser("zhangsan").get("password").getAsString());
        // With CALL_PHONE granted, tapping the number starts a tel: intent instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(one, R.id.tv_phone);
        assertEquals("tel:13800000012", shadowOf(one).getNextStartedActivity().getData().toString());
        tap(one, R.id.btn_save);
        AppHost.until(one::isFinishing);
        JsonObject saved = storedUser("zhangsan");
        assertEquals(Arrays.asList("张三丰", "13800000012", "R11"), Arrays.asList(saved.get("userName").getAsString(),
                saved.get("mobile").getAsString(), saved.get("roleId").getAsString()));

        // This row click does not go through tap(), so the clock is moved forward by hand to get
        // past the fast-click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AuthSteps.row(userList(users), 0, R.id.tv_name).performClick();
        Activity again = AppHost.next(users);
        tap(again, R.id.btn_delete);
        confirm();
        AppHost.until(again::isFinishing);
        assertEquals("删除用户成功", AppHost.lastToast());
        assertNull(storedUser("zhangsan"));
    }

    @Test
    public void aUserIsAddedInAUnitAndRoleButNotWithAPhoneAlreadyUsed() throws Exception {
        Activity users = users();
        AppHost.until(() -> userList(users).getAdapter() != null);
        tap(users, R.id.tv_add_user);
        Activity add = AppHost.next(users);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13800000002");
        pick(add, R.id.tv_unit, "运维中心");
        pick(add, R.id.tv_job, "值班员");
        tap(add, R.id.btn_save);
        // 13800000002 is 张三's number, as listed on the first row, so adding the new user is
        // refused.
        AppHost.until(() -> "该手机号已被使用".equals(AppHost.lastToast()));

        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900000009");
        tap(add, R.id.btn_save);
        AppHost.until(add::isFinishing);
        assertEquals("添加用户成功", AppHost.lastToast());
        // The new user is stored with its name as the account, and the picks become unit U1 and
        // role R13 along with the default password.
        JsonObject added = storedUser("王五");
        assertEquals(Arrays.asList("13900000009", "U1", "R13", "Xzyj@123456"), Arrays.asList(added.get("mobile").getAsString(),
                added.get("unitId").getAsString(), added.get("roleId").getAsString(), added.get("password").getAsString()));
    }

    @Test
    public void onlyAnAdministratorManagesUsers() throws Exception {
        // zhangsan is not an administrator but still sees the list with its one row.
        Activity users = users("zhangsan", "Zs@123456");
        AppHost.until(() -> userList(users).getAdapter() != null && userList(users).getAdapter().getItemCount() == 1);
        AuthSteps.row(userList(users), 0, R.id.rl_user_info).performClick();
        assertEquals("无操作权限，请联系管理员!", AppHost.lastToast());
        tap(users, R.id.tv_add_user);
        assertEquals("无操作权限，请联系管理员!", AppHost.lastToast());
        // Neither the row nor the add button opened a screen; both only showed the refusal toast.
        assertNull(shadowOf(users).getNextStartedActivity());
    }
}
