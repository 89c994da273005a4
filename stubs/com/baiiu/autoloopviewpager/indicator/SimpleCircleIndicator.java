/*
 * Replacement for autoloopviewpager (com.baiiu.autoloopviewpager, not served by Maven Central): a row
 * of dots, one per distinct page of a ViewPager (ILoopWrapperAdapter.getRealCount() for a looping
 * adapter), with the dot of the current page filled.
 */
package com.baiiu.autoloopviewpager.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baiiu.autoloopviewpager.interfaces.ILoopWrapperAdapter;

public class SimpleCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private final int selectedColor = Color.WHITE;
    private final int normalColor = 0x80FFFFFF;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int count;
    private int selected;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SimpleCircleIndicator(Context context) {
        this(context, null);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            updateCount();
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(dataSetObserver);
        }
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            count = 0;
        } else if (adapter instanceof ILoopWrapperAdapter) {
            count = ((ILoopWrapperAdapter) adapter).getRealCount();
        } else {
            count = adapter.getCount();
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
        requestLayout();
    }

    /**
     * 页码对不重复页数取余，得到要点亮的点
     */
    private void select(int position) {
        selected = count > 0 ? ((position % count) + count) % count : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : (int) (count * radius * 2 + (count - 1) * gap);
        int height = (int) (radius * 2);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * gap;
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            canvas.drawCircle(startX + i * (radius * 2 + gap), cy, radius, paint);
        }
    }
}
