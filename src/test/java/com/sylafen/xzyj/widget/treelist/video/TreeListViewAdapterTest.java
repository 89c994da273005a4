/*
 * Checks the video tree list adapter when children arrive after their parents and when branches
 * collapse. Node names equal their ids, so the visible order is read straight from the adapter's
 * items. getConvertView is stubbed with plain TextViews, since only getCount and getItem are
 * checked.
 */
package com.sylafen.xzyj.widget.treelist.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The tree list: children loaded later go under their parent, collapsing hides the whole branch. */
@RunWith(RobolectricTestRunner.class)
public class TreeListViewAdapterTest {

    /**
     * Roots are given parent id 0 in this test.
     */
    private static VideoNode<String, Object> node(String id, String pid) {
        return new VideoNode<>(id, pid, id);
    }

    private static List<Object> shown(TreeListViewAdapter adapter) {
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((VideoNode<?, ?>) adapter.getItem(i)).getId());
        }
        return ids;
    }

    @Test
    public void loadedChildrenGoUnderTheirParentAndCollapsingHidesTheBranch() {
        Context context = RuntimeEnvironment.getApplication();
        TreeListViewAdapter adapter = new TreeListViewAdapter(new ListView(context), context,
                new ArrayList<>(Arrays.asList(node("A1", "0"), node("A3", "0"))), 0) {
            @Override
            public View getConvertView(VideoNode node, int position, View convertView, ViewGroup parent) {
                return new TextView(context);
            }
        };
        // Expands both roots: index 0 is A1, and with nothing under it shown yet, index 1 is A3.
        adapter.expandOrCollapse(0);
        adapter.expandOrCollapse(1);
        // the answers come in at index 0, as the video tab adds them
        adapter.addData(0, Arrays.asList(node("D3", "A3")));
        adapter.addData(0, Arrays.asList(node("A2", "A1")));
        // Though both were added at index 0, each child lands directly under its own parent.
        assertEquals(Arrays.asList("A1", "A2", "A3", "D3"), shown(adapter));

        // Index 1 is now A2; expanding it lets D1, added next, appear beneath it.
        adapter.expandOrCollapse(1);
        adapter.addData(0, Arrays.asList(node("D1", "A2")));
        assertEquals(Arrays.asList("A1", "A2", "D1", "A3", "D3"), shown(adapter));

        // Collapsing A1 hides A2 and D1 together.
        adapter.expandOrCollapse(0);
        assertEquals(Arrays.asList("A1", "A3", "D3"), shown(adapter));
        // Reopening A1 shows A2 but not D1, because A2 was collapsed along with its parent.
        adapter.expandOrCollapse(0);
        assertEquals("the branch opens again one level at a time", Arrays.asList("A1", "A2", "A3", "D3"), shown(adapter));
    }
}
