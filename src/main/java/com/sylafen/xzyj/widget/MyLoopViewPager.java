/*
 * Wraps the caller's adapter in LoopAdapterWrapper, which reports two extra pages when there is
 * more than one real page, and translates between wrapped and real positions. When scrolling
 * settles on a copy page, jumpFromCopy moves without animation to the matching real page. A
 * main-thread handler drives auto-scroll by posting mScrollTask again and again; posts are removed
 * on detach and started again on attach. Optional boundary caching keeps the real first and last
 * pages instead of destroying them, and the cache is flushed when the data changes or caching is
 * turned off.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 循环、自动轮播的 ViewPager。
 * 页数大于 1 时在首尾各多一页（第 0 页是最后一页的副本，第 n+1 页是第一页的副本），
 * 停在副本上时无动画跳到真正的那一页；adapter 收到的位置是含副本的位置（真实位置 = (position - 1) % n）。
 * 对外的 getCurrentItem / setCurrentItem / 翻页监听都用真实位置。
 */
public class MyLoopViewPager extends ViewPager {

    private static final int DEFAULT_INTERVAL = 3000;

    private PagerAdapter mAdapter;
    private LoopAdapterWrapper mWrapper;
    /**
     * Whether manual swiping is allowed; both touch overrides check it.
     */
    private boolean isScrollble = true;
    /**
     * Whether auto-scroll should run; the task checks it, so a post that is already pending stops
     * itself.
     */
    private boolean isAutoScroll = false;
    private long mInterval = DEFAULT_INTERVAL;
    /**
     * Read by the wrapper's destroyItem to decide whether boundary pages are kept.
     */
    private boolean mBoundaryCaching = false;
    /**
     * Maps each caller's listener to the wrapper that translates its positions, so removal can
     * find the wrapper.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> mListeners = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isAutoScroll) {
                return;
            }
            // Works on the wrapper's count and wrapped positions. With 3 real pages, moving from 3
            // lands on copy 4, and the idle listener then jumps to 1.
            PagerAdapter adapter = MyLoopViewPager.super.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                MyLoopViewPager.super.setCurrentItem(MyLoopViewPager.super.getCurrentItem() + 1, true);
            }
            // Reposts even with one page or no adapter, so scrolling carries on if pages are added
            // later.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public MyLoopViewPager(Context context) {
        this(context, null);
    }

    public MyLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //停在副本页时跳到真正的那一页
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    private boolean isLooping() {
        return mWrapper != null && mWrapper.isLooping();
    }

    private void jumpFromCopy() {
        if (!isLooping()) {
            return;
        }
        int realCount = mAdapter.getCount();
        int current = super.getCurrentItem();
        // e.g. with 3 real pages the wrapper has 5: settling on 0 jumps to 3, and settling on 4
        // jumps to 1.
        if (current == 0) {
            super.setCurrentItem(realCount, false);
        } else if (current == realCount + 1) {
            super.setCurrentItem(1, false);
        }
    }

    /**
     * 含副本的位置转真实位置
     */
    private int toRealPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        int realCount = mAdapter.getCount();
        // e.g. with 3 real pages, 0 gives -1 and then 2, 4 gives 0, and 2 gives 1.
        int real = (position - 1) % realCount;
        return real < 0 ? real + realCount : real;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mWrapper != null) {
            // Unregisters from the old adapter and destroys its cached pages before switching.
            mWrapper.release();
        }
        mAdapter = adapter;
        mWrapper = adapter == null ? null : new LoopAdapterWrapper(adapter);
        super.setAdapter(mWrapper);
        if (isLooping()) {
            // Starts at wrapped position 1, the real first page, not at the copy at 0.
            super.setCurrentItem(1, false);
        }
    }

    /**
     * 返回设置进来的 adapter（不含副本）
     */
    @Override
    public PagerAdapter getAdapter() {
        // Callers never see the wrapper; only the super methods work with it.
        return mAdapter;
    }

    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        // Real item i maps to wrapped item i + 1, e.g. real 0 becomes 1.
        super.setCurrentItem(isLooping() ? item + 1 : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(isLooping() ? item + 1 : item, smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        OnPageChangeListener wrapped = new OnPageChangeListener() {
            // Starts at -1, so the first selection is always reported.
            private int mPreviousPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                //副本页和真正的页是同一页，只报一次
                if (real != mPreviousPosition) {
                    mPreviousPosition = real;
                    listener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        // Stored so removeOnPageChangeListener can find the wrapper that super actually holds.
        mListeners.put(listener, wrapped);
        super.addOnPageChangeListener(wrapped);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener wrapped = mListeners.remove(listener);
        // Falls back to the listener itself when no wrapper was stored for it.
        super.removeOnPageChangeListener(wrapped != null ? wrapped : listener);
    }

    /**
     * 是否可以手动滑动
     */
    public void setScrollble(boolean scrollble) {
        isScrollble = scrollble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, touches are neither handled nor intercepted here, so children
        // still receive them.
        return isScrollble && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScrollble && super.onInterceptTouchEvent(ev);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first keeps at most one post of the task pending.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    /**
     * 自动轮播间隔（毫秒），正在轮播时从现在起按新间隔
     */
    public void setInterval(long interval) {
        // Restarting reposts the task with the new delay.
        mInterval = interval;
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    /**
     * 是否缓存首尾两页（跳转时不重建）
     */
    public void setBoundaryCaching(boolean boundaryCaching) {
        mBoundaryCaching = boundaryCaching;
        if (mWrapper != null && !boundaryCaching) {
            // Turning caching off destroys the pages already held.
            mWrapper.flushCache();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending posts so the handler stops; isAutoScroll is kept, so attaching again
        // restarts it.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    /**
     * 在首尾各加一页副本，其余调用原样交给原 adapter
     */
    private class LoopAdapterWrapper extends PagerAdapter {
        private final PagerAdapter mInner;
        //被缓存、未真正销毁的首尾页
        private final SparseArray<Object> mCache = new SparseArray<>();
        /**
         * The last container seen in instantiateItem, needed to destroy cached pages outside a
         * normal update.
         */
        private ViewGroup mContainer;
        /**
         * True during notifyDataSetChanged, so destroyItem really destroys pages instead of
         * caching them.
         */
        private boolean mChanging = false;

        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Cached pages are destroyed first so they are not handed out again after the data
                // changed.
                flushCache();
                mChanging = true;
                notifyDataSetChanged();
                mChanging = false;
                // After the count changes the current item may be on a copy, so move it to the
                // real page.
                jumpFromCopy();
            }
        };

        LoopAdapterWrapper(PagerAdapter inner) {
            mInner = inner;
            mInner.registerDataSetObserver(mObserver);
        }

        void release() {
            flushCache();
            mInner.unregisterDataSetObserver(mObserver);
        }

        boolean isLooping() {
            // With one real page or none there are no copies, and positions are passed through
            // unchanged.
            return mInner.getCount() > 1;
        }

        private boolean isBoundary(int position) {
            return position == 1 || position == mInner.getCount();
        }

        void flushCache() {
            // Without a container the cached pages cannot be passed to destroyItem, so they are
            // only forgotten.
            if (mCache.size() == 0 || mContainer == null) {
                mCache.clear();
                return;
            }
            // Brackets destroyItem with startUpdate and finishUpdate, as the PagerAdapter contract
            // expects.
            mInner.startUpdate(mContainer);
            for (int i = 0; i < mCache.size(); i++) {
                mInner.destroyItem(mContainer, mCache.keyAt(i), mCache.valueAt(i));
            }
            mCache.clear();
            mInner.finishUpdate(mContainer);
        }

        @Override
        public int getCount() {
            int count = mInner.getCount();
            // e.g. 3 real pages report 5, while 0 or 1 real page is reported as it is.
            return count > 1 ? count + 2 : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            mContainer = container;
            Object cached = mCache.get(position);
            if (cached != null) {
                // A cached page is handed back once and then removed from the cache.
                mCache.remove(position);
                return cached;
            }
            // The inner adapter gets the wrapped position, which is 0 or n + 1 for the copies.
            return mInner.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Caches only positions 1 and n, and only when caching is on, looping is active and no
            // data change is running.
            if (mBoundaryCaching && !mChanging && isLooping() && isBoundary(position)) {
                mCache.put(position, object);
                return;
            }
            mInner.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mInner.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mInner.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mInner.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mInner.setPrimaryItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return mInner.getItemPosition(object);
        }

        @Override
        public Parcelable saveState() {
            return mInner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mInner.restoreState(state, loader);
        }
    }
}
