/*
 * Logs in as admin, opens the statistics tab and reads what its parts show, with data served by
 * the platform each test starts. The ranking list is found among the fragment manager's fragments
 * by type, scrolled and read as texts. The replacements bar chart is read through its chart data,
 * and the column chart is read the same way after the undone button. The settles between steps
 * give each load time to finish.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The statistics tab: the in-time ranking with the replacements chart, and the arrived/unarrived orders. */
@RunWith(RobolectricTestRunner.class)
public class ChartJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    @Test
    public void rankingReplacementsAndUndoneOrders() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        AppHost.settle(1000);
        main.findViewById(R.id.tv_tab_chart).performClick();
        AppHost.settle(1500);
        // If no ChartListFragment is attached, this stays null and the scroll below throws; if
        // there are several, the last one's list is used.
        RecyclerView ranking = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChartListFragment) {
                ranking = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Scrolling to position 2 brings the third row into view before the texts are read.
        ranking.scrollToPosition(2);
        AppHost.settle(100);
        List<String> shown = AppHost.texts(ranking);
        // admin: T3 in time (100%); zhangsan: T1 in time, T2 late (50%) — ranked
        int admin = shown.indexOf("admin"), zhang = shown.indexOf("张三");
        // Admin must be listed and appear before zhangsan; with the numbers in the comment above,
        // 1 of 1 in time gives 100% against 1 of 2 giving 50%.
        assertTrue(shown.toString(), admin >= 0 && zhang > admin);
        // The percentage may appear with or without its sign, so either text passes.
        assertTrue(shown.contains("100%") || shown.contains("100"));

        BarChart replacements = main.findViewById(R.id.barChart);
        IBarDataSet set = replacements.getData().getDataSetByIndex(0);
        // The first data set must hold two bars, with values exactly 2 and 1 and no tolerance.
        assertEquals(2, set.getEntryCount());
        assertEquals(2f, set.getEntryForIndex(0).getY(), 0f); // cameras
        assertEquals(1f, set.getEntryForIndex(1).getY(), 0f); // switches

        main.findViewById(R.id.tv_undone).performClick();
        AppHost.settle(1500);
        BarChart undone = main.findViewById(R.id.chart_columnchart);
        // After the switch, the column chart must be visible and hold at least one data set.
        assertEquals(View.VISIBLE, undone.getVisibility());
        assertTrue(undone.getData().getDataSetCount() > 0);
    }
}
