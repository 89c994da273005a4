/*
 * Pages TaskProgressFragment instances over a list of integers for a looping view pager. A page
 * position is mapped back to a list index, and the fragment gets the integer at that index and the
 * 1-based index. When the list size equals pageSize, setList appends the list's contents to
 * itself, and getRealCount reports pageSize instead of the doubled size.
 */
package com.sylafen.xzyj.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baiiu.autoloopviewpager.interfaces.ILoopWrapperAdapter;
import com.sylafen.xzyj.ui.main.fragment.TaskProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskProgressStatePagerAdapter extends FragmentStatePagerAdapter implements ILoopWrapperAdapter {

    private List<Integer> mList;
    private boolean mCopyTwo = false;
    int pageSize;

    public TaskProgressStatePagerAdapter(FragmentManager fm, List<Integer> list,int pageSize) {
        super(fm);
        setList(list);
        this.pageSize = pageSize;
    }

    public void setList(List<Integer> list) {
        if (list == null) list = new ArrayList<>();

        mCopyTwo = false;
        // For example, with pageSize 3, [a,b,c] becomes [a,b,c,a,b,c]. getCount is then 6 and
        // getRealCount is 3. The list passed in is the one that grows.
        if (list.size() == pageSize) {
            mCopyTwo = true;
            if (mList != null) mList.clear();
            mList = list;
            mList.addAll(new ArrayList<>(list));
        } else {
            mList = list;
        }

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return TaskProgressFragment.instance(mList.get(toRealPosition(position)),
                toRealPosition(position) + 1);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE marks every fragment as stale, so notifyDataSetChanged in
        // setList rebuilds all pages with the new data.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * real position for mList container.
     */
    private int toRealPosition(int position) {
        int realCount = getCount();
        //return 0 while mList is empty
        if (realCount == 0) return 0;

        // The shift by one maps pager position 1 to index 0. For example, with 6 items, position 0
        // gives -1 % 6 = -1, which wraps to 5, and position 7 gives 0.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0)
            realPosition += realCount;

        return realPosition;
    }

    @Override
    public int getRealCount() {
        return mCopyTwo ? pageSize : getCount();
    }
}
