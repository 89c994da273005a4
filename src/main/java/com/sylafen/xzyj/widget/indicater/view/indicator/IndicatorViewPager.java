/*
 * Keeps a tab strip (Indicator) and a ViewPager in step both ways: picking a tab scrolls the pager
 * to that page with animation, and a page becoming selected marks the matching tab. Tab index and
 * page index are treated as the same number in both directions, with no mapping between them.
 * setAdapter hands the two halves of one IndicatorPagerAdapter to the two widgets and then aligns
 * the tab with the pager's current page. IndicatorFragmentPagerAdapter is a base for one fragment
 * per page: subclasses give the count, the tab views and the fragments, and it records which
 * fragments the pager currently holds.
 */
package com.sylafen.xzyj.widget.indicater.view.indicator;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 把 Indicator 和 ViewPager 连起来：点 tab 切页，翻页时 tab 跟着选中
 */
public class IndicatorViewPager {

    protected Indicator indicatorView;
    protected ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        // Only the new index is used; the clicked view and the previous index are ignored.
        indicatorView.setOnItemSelectListener((selectItemView, select, preSelect) ->
                IndicatorViewPager.this.viewPager.setCurrentItem(select, true));
        // onPageSelected fires both for user swipes and for setCurrentItem calls that change the
        // page, so the tab follows either.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
            }
        });
    }

    /**
     * The pager adapter is set first so that getCurrentItem reflects the pager after the change;
     * the last line then marks that page's tab, e.g. tab 2 if the pager kept page 2.
     */
    public void setAdapter(IndicatorPagerAdapter adapter) {
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * Both widgets are set directly so the tab is right even when the pager's item does not change
     * and so fires no onPageSelected; when it does change, the listener sets the same tab a second
     * time.
     */
    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicatorView.setCurrentItem(item);
    }

    /**
     * Tab i and page i are taken to be the same position in both directions of syncing, so both
     * adapters must list positions in the same order.
     */
    public interface IndicatorPagerAdapter {
        Indicator.IndicatorAdapter getIndicatorAdapter();

        PagerAdapter getPagerAdapter();
    }

    /**
     * 每页一个 Fragment 的 adapter
     */
    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {

        /**
         * Fragments the pager currently has instantiated, keyed by page position; filled in
         * instantiateItem, emptied in destroyItem and read by getExitFragment.
         */
        private final SparseArray<Fragment> fragments = new SparseArray<>();

        private final FragmentPagerAdapter pagerAdapter;

        /**
         * Both this tab adapter and the pager adapter return the subclass's getCount, so tab and
         * page counts always match.
         */
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // super may hand back a fragment the FragmentManager already holds, for
                    // example after a configuration change, instead of calling getItem, so the map
                    // records the instance actually shown rather than one built by
                    // getFragmentForPage.
                    Fragment fragment = (Fragment) super.instantiateItem(container, position);
                    fragments.put(position, fragment);
                    return fragment;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // FragmentPagerAdapter detaches the fragment rather than removing it from the
                    // manager, but it is dropped from the map, so getExitFragment returns null for
                    // that page from then on.
                    super.destroyItem(container, position, object);
                    fragments.remove(position);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /**
         * The pager calls this only when the FragmentManager holds no fragment for the position
         * yet, so it must return a new, non-null fragment each time.
         */
        public abstract Fragment getFragmentForPage(int position);

        /**
         * 该位置当前存在的 Fragment，没有则为 null
         */
        public Fragment getExitFragment(int position) {
            // Only pages inside the pager's offscreen window (one page on each side by default)
            // are in the map; others give null.
            return fragments.get(position);
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
