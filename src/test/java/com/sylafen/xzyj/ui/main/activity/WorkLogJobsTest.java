/*
 * Walks the work-log screens after logging in as admin through the home page's work entry,
 * checking each step on screen and in the server's workLogs store. Writing a log is refused twice
 * by the form checks before a receiver is picked through an organisation screen and a search
 * screen. Each of those screens' results is handed back by hand with receiveResult. The read
 * page's two tabs are reached through readList, and the second test comments on and examines the
 * first received log, then reads its row again.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work logs: written to receivers picked from the organisation, read sent and received, commented and examined. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    private static String toast() throws InterruptedException {
        // Lets pending work run so the toast has been posted before it is read; returns null when
        // none was shown.
        AppHost.settle(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built on a custom view has no text of its own, so the texts inside its view are
        // joined instead.
        return text != null ? text : String.join("", AppHost.texts(toast.getView()));
    }

    private JsonArray logs() {
        // The live array in the server's store; comparing its size before and after a submit shows
        // whether a log was sent.
        return server.store.getAsJsonArray("workLogs");
    }

    /** From the home page's work-log entry. */
    private static Activity toWorkLog(String account, String password) throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", account, password);
        AppHost.settle(500);
        main.findViewById(R.id.rl_work).performClick();
        return AppHost.next(main);
    }

    /** The list of the read page's tab (0: sent by me, 1: sent to me). */
    private static RecyclerView readList(Activity log, int tab) throws InterruptedException {
        TabLayout tabs = log.findViewById(R.id.tab_layout);
        // The tab is selected and given time to load its list before its fragment's view is read.
        tabs.getTabAt(tab).select();
        AppHost.settle(1000);
        ViewPager pager = log.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aLogIsWrittenToAReceiverFoundBySearchAndListedAsSent() throws Exception {
        Activity log = toWorkLog("admin", "Admin@123");
        int before = logs().size();

        // The empty form and then the form without a receiver each produce a toast, and the size
        // check confirms neither added a log.
        log.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写工作内容及工作计划", toast());
        ((EditText) log.findViewById(R.id.et_today_work)).setText("更换人民路交换机");
        ((EditText) log.findViewById(R.id.et_tomorrow_work)).setText("巡检开发区");
        log.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择日报接收人", toast());
        assertEquals(before, logs().size());

        // pick the receiver: the organisation, then a search by name
        log.findViewById(R.id.iv_add).performClick();
        // peekNextStartedActivity leaves the intent queued for AppHost.next; the peeked intent is
        // the one the result is later matched against.
        Intent pickIntent = shadowOf(log).peekNextStartedActivity();
        Activity pick = AppHost.next(log);
        AppHost.settle(800);
        assertTrue(AppHost.texts(pick.findViewById(R.id.recycler_view)).contains("运维中心(2)人"));
        pick.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = shadowOf(pick).peekNextStartedActivity();
        Activity search = AppHost.next(pick);
        ((EditText) search.findViewById(R.id.et_search)).setText("张");
        AppHost.settle(200);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The search for that one character must leave a single person, whose row checkbox selects
        // them.
        assertEquals(1, found.getAdapter().getItemCount());
        ((CheckBox) found.getChildAt(0).findViewById(R.id.cb_select_all)).setChecked(true);
        AppHost.settle(100);
        search.findViewById(R.id.btn_confirm).performClick();
        // The search screen's result code and intent are passed back to the pick screen by hand,
        // as the later screens' results are.
        shadowOf(pick).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.settle(600);
        pick.findViewById(R.id.btn_confirm).performClick();
        // The pick screen answers with result code 240 and a resultData list holding the one
        // chosen person.
        assertEquals(240, shadowOf(pick).getResultCode());
        assertEquals(1, shadowOf(pick).getResultIntent().getParcelableArrayListExtra("resultData").size());
        shadowOf(log).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppHost.settle(200);
        RecyclerView receivers = log.findViewById(R.id.recycler_view);
        // The adapter and the texts go into the failure message so a failure shows what was
        // listed.
        assertTrue(receivers.getAdapter() + " " + AppHost.texts(receivers), AppHost.texts(receivers).contains("张三"));

        log.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle(1000);
        assertEquals("提交成功！", toast());
        assertEquals(before + 1, logs().size());
        JsonObject sent = logs().get(before).getAsJsonObject();
        assertEquals("admin", sent.get("uid").getAsString());
        // Receivers are stored by uid, so the person chosen by name appears as zhangsan.
        assertEquals("[\"zhangsan\"]", sent.get("receivers").toString());
        // idleMainLooper advances the clock by 300 ms so posts delayed that long run before the
        // read tab is opened.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the page turns a moment after the toast
        // sent: the page turns to reading, where the log is listed under "sent by me"
        List<String> shown = AppHost.texts(readList(log, 0));
        assertTrue(shown.toString(), shown.contains("今日工作：更换人民路交换机"));
    }

    @Test
    public void aReceivedLogIsCommentedAndExamined() throws Exception {
        Activity log = toWorkLog("admin", "Admin@123");
        log.findViewById(R.id.rl_read_log).performClick();
        AppHost.settle(500);
        // Admin's sent tab is empty, while the first row of the received tab belongs to another
        // user and is marked as not examined.
        assertTrue(AppHost.texts(readList(log, 0)).isEmpty());
        RecyclerView received = readList(log, 1);
        List<String> row = AppHost.texts(received.getChildAt(0));
        assertTrue(row.toString(), row.contains("张三") && row.contains("今日工作：巡检人民路") && row.contains("未审核"));

        received.getChildAt(0).findViewById(R.id.rl_work_log).performClick();
        Intent detailIntent = shadowOf(log).peekNextStartedActivity();
        Activity detail = AppHost.next(log);
        AppHost.settle(800);
        assertEquals("提交", ((android.widget.Button) detail.findViewById(R.id.btn_commit)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("收到，注意安全");
        detail.findViewById(R.id.btn_commit).performClick();
        AppHost.settle(800);
        JsonObject l1 = logs().get(0).getAsJsonObject();
        // The comment is found on workLogs[0], so the first received row stands for the first
        // stored log.
        assertEquals("收到，注意安全", l1.getAsJsonArray("comments").get(0).getAsJsonObject().get("commentWords").getAsString());
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        assertEquals(2, comments.getAdapter().getItemCount()); // the log, then its comment
        assertTrue(AppHost.texts(comments).toString(), AppHost.texts(comments).contains("评论(1)"));

        detail.findViewById(R.id.btn_check).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle(800);
        assertEquals(1, l1.get("hasExamine").getAsInt());
        assertTrue(detail.isFinishing());
        // Handing the detail page's result back makes the read page reload, after which the row
        // shows it as examined with one comment.
        shadowOf(log).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppHost.settle(800);
        row = AppHost.texts(readList(log, 1).getChildAt(0));
        assertTrue(row.toString(), row.contains("已审核") && row.contains("评论(1条)"));
    }
}
