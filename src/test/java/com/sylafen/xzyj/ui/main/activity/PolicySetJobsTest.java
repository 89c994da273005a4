/*
 * Logs in as administrator, opens the repair-fee policy from the personal centre, and checks that
 * choosing the second policy reaches the server and shows again when the screen is reopened. The
 * first policy is checked at the start. A tap on the second row and then confirm finish the
 * screen, and the server's repairPolicy status becomes "2". Opening the policy screen again from
 * the same centre shows the second box checked and the first unchecked.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.widget.CheckBox;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.change.ChangeHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The repair-fee policy, from the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class PolicySetJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** The personal centre's policy entry. */
    private static Activity open(Activity center) throws Exception {
        // AuthSteps.tap clicks the personal centre's policy entry, and AppHost.next takes the
        // screen that it starts.
        AuthSteps.tap(center.findViewById(R.id.tv_policy_set));
        Activity policy = AppHost.next(center);
        AppHost.settle(800);
        return policy;
    }

    @Test
    public void choosingTheSecondPolicyIsKept() throws Exception {
        Activity center = AuthSteps.toPersonalCenter(AppHost.loginToMain("雪亮工程", "admin", "Admin@123"));
        AppHost.settle(800);
        Activity policy = open(center);
        CheckBox first = policy.findViewById(R.id.cb_check_1);
        CheckBox second = policy.findViewById(R.id.cb_check_2);
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
        // The row is tapped rather than the checkbox; the choice moves to the second policy and is
        // saved only on confirm.
        policy.findViewById(R.id.rl_policy_2).performClick();
        AppHost.settle(100);
        policy.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle(800);
        assertTrue(policy.isFinishing());
        // The server stores the chosen policy as the string "2" under repairPolicy.status.
        assertEquals("2", ChangeHost.store(server).getAsJsonObject("repairPolicy").get("status").getAsString());

        // A new policy screen shows the stored choice, since the one before it has finished.
        Activity again = open(center);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_check_2)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_check_1)).isChecked());
    }
}
