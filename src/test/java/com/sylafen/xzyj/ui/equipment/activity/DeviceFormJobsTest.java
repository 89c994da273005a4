/*
 * Walks from a switch's survey, through its data screen, into the edit form. From there it drives
 * the form's pick screens: the branch tree, the branch search opened from that tree, the
 * maintenance unit list and the unit's person list. Each pick screen finishes, and its result is
 * handed back by hand with returnResult, innermost screen first, before the form's field is read.
 * The person list depends on the unit picked just before, so the two picks in the second test must
 * stay in that order.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;

/** The pick lists of the device form: the branch (tree and search) and the maintenance unit. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFormJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /**
     * Each screen gets a wait after it opens before anything on it is tapped: 500 ms for the
     * detail, 800 ms for the form. The form is returned still open.
     */
    private static Activity openEdit() throws Exception {
        Activity survey = DeviceJobsTest.openSurvey("人民路", "人民路交换机");
        survey.findViewById(R.id.rl_device_data).performClick();
        Activity detail = AppHost.next(survey);
        AppHost.settle(500);
        detail.findViewById(R.id.iv_edit).performClick();
        Activity edit = AppHost.next(detail);
        AppHost.settle(800);
        return edit;
    }

    private static List<View> rows(RecyclerView list) {
        // A measure and layout pass at 1080 by 3000 pixels makes the list create its row views.
        // Only rows that fit in that height become children, so a longer list would come back cut
        // short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Builds each row from the adapter with getView and a null convert view, so it works without a
     * layout pass. The click goes to that row view itself, so the pick depends on a click handler
     * the adapter sets on the row.
     */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppHost.texts(row).contains(name)) {
                row.performClick();
                return;
            }
        }
        // No row of the adapter contained the text, so the test fails naming it.
        throw new AssertionError("no " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void branchIsPickedFromTheTreeOrFoundBySearch() throws Exception {
        Activity edit = openEdit();
        edit.findViewById(R.id.rl_device_project).performClick();
        Activity branches = AppHost.next(edit);
        AppHost.settle(800);
        List<String> names = new ArrayList<>();
        View kaifaqu = null;
        // Rows are read in display order, and the 开发区 row is kept so its checkbox can be ticked.
        // If no row has that name, kaifaqu stays null and the tick below throws.
        for (View row : rows(branches.findViewById(R.id.rv_project_branch_tree))) {
            names.add(text(row, R.id.tv_branch_name));
            if ("开发区".equals(text(row, R.id.tv_branch_name))) {
                kaifaqu = row;
            }
        }
        // the project opened one level: its top branches
        assertEquals(List.of("雪亮工程", "城关镇", "开发区"), names);
        kaifaqu.findViewById(R.id.cb_branch_tree_select).performClick();
        branches.findViewById(R.id.btn_branch_commit).performClick();
        // returnResult first asserts that the branch screen is finishing, then delivers its choice
        // to the form.
        EquipTreeSearchJobsTest.returnResult(edit, branches);
        assertEquals("开发区", ((TextView) edit.findViewById(R.id.tv_device_project)).getText().toString());

        // search: words typed, the found branch tapped, handed back through the branch screen
        edit.findViewById(R.id.rl_device_project).performClick();
        branches = AppHost.next(edit);
        AppHost.settle(500);
        // The search screen is started from the branch screen, not from the form. Its result
        // therefore goes to the branch screen first, which finishes and passes it on to the form.
        branches.findViewById(R.id.ll_branch_search).performClick();
        Activity search = AppHost.next(branches);
        AppHost.settle(500);
        ((EditText) search.findViewById(R.id.et_branch_search)).setText("人民");
        search.findViewById(R.id.tv_branch_search).performClick();
        List<View> found = rows(search.findViewById(R.id.rv_project_branch_search_tree));
        // Exactly one branch matches 人民, and that is the one the form shows afterwards as 人民路.
        assertEquals(1, found.size());
        found.get(0).performClick();
        EquipTreeSearchJobsTest.returnResult(branches, search);
        EquipTreeSearchJobsTest.returnResult(edit, branches);
        assertEquals("人民路", ((TextView) edit.findViewById(R.id.tv_device_project)).getText().toString());
    }

    @Test
    public void maintenanceUnitAndPersonArePickedFromThePlatformsLists() throws Exception {
        Activity edit = openEdit();
        edit.findViewById(R.id.rl_main_un).performClick();
        Activity units = AppHost.next(edit);
        AppHost.settle(500);
        ListView list = units.findViewById(R.id.area_listview);
        pick(list, "运维中心");
        EquipTreeSearchJobsTest.returnResult(edit, units);
        assertEquals("运维中心", ((TextView) edit.findViewById(R.id.tv_main_un)).getText().toString());

        edit.findViewById(R.id.rl_main_respon).performClick();
        Activity persons = AppHost.next(edit);
        AppHost.settle(500);
        list = persons.findViewById(R.id.area_listview);
        // the persons of the chosen unit
        assertEquals(2, list.getAdapter().getCount());
        pick(list, "张三");
        EquipTreeSearchJobsTest.returnResult(edit, persons);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.tv_main_respon)).getText().toString());
    }
}
