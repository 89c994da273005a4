/*
 * Replacement for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh, not served by Maven
 * Central): a layout around one content view. Pulling the content down past the header height starts
 * a refresh, pulling it up at its end starts a load-more (when allowed); autoRefresh() starts a
 * refresh from code. The listener is called once per start; finishRefresh()/finishLoadMore() put the
 * content back.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = STATE_IDLE;

    private TextView headerView;
    private TextView footerView;
    private final int headerHeight;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (headerView != null) {
            return;
        }
        headerView = createTipView(Gravity.TOP);
        footerView = createTipView(Gravity.BOTTOM);
    }

    private TextView createTipView(int gravity) {
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.GRAY);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, gravity));
        return tip;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 代码触发刷新，监听可以在本次调用之后再设置
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            reset();
        }
    }

    private void startRefresh() {
        ensureViews();
        if (state != STATE_IDLE) {
            return;
        }
        state = STATE_REFRESHING;
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        moveContent(headerHeight);
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        if (state != STATE_IDLE) {
            return;
        }
        state = STATE_LOADING;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        moveContent(-headerHeight);
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    private void reset() {
        state = STATE_IDLE;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
        // The content moves back to its place in one step here, while the library's layout
        // animates it back.
        moveContent(0);
    }

    /**
     * 内容 view：第一个不是提示文字的子 view
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private boolean canPullDown() {
        View content = getContentView();
        return canRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return canLoadMore && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureViews();
        if (state != STATE_IDLE) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureViews();
        if (state != STATE_IDLE) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                        pulling = true;
                    } else {
                        return true;
                    }
                }
                // 拉动距离取手指移动的一半
                float offset = dy / 2;
                if (offset > 0 && canPullDown()) {
                    headerView.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    headerView.setVisibility(VISIBLE);
                    footerView.setVisibility(GONE);
                    moveContent(Math.min(offset, headerHeight * 2));
                } else if (offset < 0 && canPullUp()) {
                    footerView.setText(-offset >= headerHeight ? "释放加载更多" : "上拉加载更多");
                    footerView.setVisibility(VISIBLE);
                    headerView.setVisibility(GONE);
                    moveContent(Math.max(offset, -headerHeight * 2));
                } else {
                    moveContent(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (dy / 2 >= headerHeight && canPullDown()) {
                        startRefresh();
                    } else if (-dy / 2 >= headerHeight && canPullUp()) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
