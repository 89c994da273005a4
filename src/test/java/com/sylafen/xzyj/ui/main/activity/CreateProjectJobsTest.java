/*
 * Walks the project creation flow from the login screen. The name step refuses an empty or taken
 * name and strips an emoji. The user step asks for a unit, and unit and post are then chosen on
 * picker screens. The success screen shows the name and user, and its next button leads to a login
 * screen filled with them, where the new user logs in. A second test calls the phone check
 * directly for a 147 prefix.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a project: its name, its first user with unit and post, the success screen, then its login. */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectJobsTest {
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

    /** Opens the picker from the field, taps the named row once the list has come, and hands the choice back. */
    private static void pick(Activity add, int field, String name) throws Exception {
        // Goes through the pausing tap, since screens ignore taps that follow too fast.
        AuthSteps.tap(add.findViewById(field));
        Activity select = AppHost.next(add);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Rows come from a background request, so the test waits until the adapter holds at least
        // one.
        AuthSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Each row is laid out and matched by its label, and only the first match is tapped; with
        // no match nothing is tapped and the finishing assert fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) AuthSteps.row(list, i, R.id.tv_unit_owner);
            if (name.equals(row.getText().toString())) {
                row.performClick();
                break;
            }
        }
        assertTrue(select.isFinishing());
        // The picker's result is handed to the starting screen by hand, and the idle then lets
        // that screen show the choice.
        Intent started = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewProjectWithAFreeNameAndAUserIsCreatedAndItsUserLogsIn() throws Exception {
        Activity login = AppHost.toLogin();
        AuthSteps.tap(login.findViewById(R.id.tv_create_project));
        Activity create = AppHost.next(login);
        AuthSteps.tap(create.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("请填写项目名称");
        // This name already belongs to the stored project, so the name-exists toast follows.
        type(create, R.id.et_project_name, "雪亮工程");
        AuthSteps.tap(create.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("项目名称已存在");

        // The surrogate pair is an emoji; the field drops it and keeps only the other characters.
        type(create, R.id.et_project_name, "平安\uD83D\uDE00校园");
        assertEquals("平安校园", text(create, R.id.et_project_name));
        AuthSteps.tap(create.findViewById(R.id.bt_next));
        Activity add = AppHost.next(create);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone_number, "13900000009");
        // Next is tapped before a unit is chosen, so the unit toast shows; the picks follow.
        AuthSteps.tap(add.findViewById(R.id.bt_next));
        AuthSteps.awaitToast("请选择所属单位");
        pick(add, R.id.et_unit, "运维单位");
        assertEquals("运维单位", text(add, R.id.et_unit));
        pick(add, R.id.et_job, "运维组长");
        assertEquals("运维组长", text(add, R.id.et_job));

        AuthSteps.tap(add.findViewById(R.id.bt_next));
        Activity done = AppHost.next(add);
        assertEquals("平安校园", text(done, R.id.tv_project_name));
        assertEquals("王五", text(done, R.id.tv_project_username));
        // The success screen's next leads to a login screen with project and account filled in.
        AuthSteps.tap(done.findViewById(R.id.bt_next));
        Activity filled = AppHost.next(done);
        assertEquals("平安校园", text(filled, R.id.et_project_name));
        assertEquals("王五", text(filled, R.id.et_name));

        // Logging in with this password must reach the main screen, and the shared role constant
        // must then read ADMIN.
        AppHost.typeLogin(filled, "平安校园", "王五", "Xzyj@123456");
        assertEquals(MainActivity.class, AppHost.next(filled).getClass());
        assertEquals("ADMIN", com.sylafen.xzyj.app.Constants.ROLETYPE);
    }

    @Test
    public void mobileNumbersStartingWith147AreAccepted() {
        // A static check that needs no screen and no server.
        assertTrue(CreateProjectAddActivity1.isPhoneNumber("14712345678"));
    }
}
