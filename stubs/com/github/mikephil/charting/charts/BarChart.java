/*
 * Replacement for MPAndroidChart's BarChart (com.github.mikephil.charting, not served by Maven
 * Central): a View that keeps its BarData, axes, legend and description and draws plain bars with
 * their values, axis labels and grid lines in onDraw. When zoomed in on the x axis it shows a part
 * of the bars and can be dragged sideways.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends View {

    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("###,###,##0.#");

    private BarData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mPinchZoom = false;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawBarShadow = false;
    private boolean mDrawGridBackground = false;

    /** 放大倍数，及可见部分左端离数据左端的距离（x值单位）；y方向放大时显示下面的部分 */
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mViewOffset = 0f;
    private float mPhaseY = 1f;
    private float mLastTouchX;

    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        mViewOffset = 0f;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    /** 数据集内容变化后重新计算范围并重绘 */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        mViewOffset = Math.max(0f, Math.min(mViewOffset, fullRange() - visibleRange()));
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // This copies four fields into the chart's own Description, so later changes to the passed
        // object do not show. The library keeps the passed object itself.
        mDescription.setEnabled(description.isEnabled());
        mDescription.setText(description.getText());
        mDescription.setTextSize(description.getTextSize());
        mDescription.setTextColor(description.getTextColor());
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        // This flag is only stored, since the stub has no pinch or scale gestures. The library
        // zooms on a two-finger pinch when scaling is enabled.
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** 以当前倍数为基础放大，倍数不小于1 */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The x and y arguments are ignored, and the left edge of the visible part stays where it
        // was, clamped to the range. The library instead zooms around that pixel point.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
        mViewOffset = Math.max(0f, Math.min(mViewOffset, fullRange() - visibleRange()));
        invalidate();
    }

    /** x方向放大倍数 */
    public float getZoomScaleX() {
        return mScaleX;
    }

    /** 柱子从底部长到实际高度 */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    private float xMin() {
        float min = mData == null ? 0f : mData.getXMin() - mData.getBarWidth() / 2f;
        return mXAxis.getAxisMinimum(min);
    }

    private float xMax() {
        float max = mData == null ? 1f : mData.getXMax() + mData.getBarWidth() / 2f;
        return Math.max(mXAxis.getAxisMaximum(max), xMin() + 0.01f);
    }

    private float fullRange() {
        return xMax() - xMin();
    }

    private float visibleRange() {
        return fullRange() / mScaleX;
    }

    private float yMin() {
        float min = mData == null ? 0f : Math.min(0f, mData.getYMin());
        return mAxisLeft.getAxisMinimum(min);
    }

    private float yMax() {
        float min = yMin();
        float dataMax = mData == null ? 1f : mData.getYMax();
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum(dataMax)
                : dataMax + Math.abs(dataMax - min) * mAxisLeft.getSpaceTop() / 100f;
        return max > min ? max : min + 1f;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float xToPixel(float x) {
        float left = xMin() + mViewOffset;
        return mContent.left + (x - left) / visibleRange() * mContent.width();
    }

    private float yToPixel(float y) {
        return mContent.bottom - (y - yMin()) / ((yMax() - yMin()) / mScaleY) * mContent.height();
    }

    private float maxLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + dp(axis.getXOffset());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset()) : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP
                && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float legendHeight = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() && mData != null
                ? dp(mLegend.getTextSize()) * 1.5f : 0f;
        mContent.set(getPaddingLeft() + dp(10) + maxLabelWidth(mAxisLeft),
                getPaddingTop() + dp(10) + (xTop ? xLabelHeight : 0f),
                getWidth() - getPaddingRight() - dp(10) - maxLabelWidth(mAxisRight),
                getHeight() - getPaddingBottom() - dp(10) - (xBottom ? xLabelHeight : 0f) - legendHeight);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, false);
        drawYAxis(canvas, mAxisRight, true);
        drawXAxis(canvas, xTop, xBottom);
        canvas.save();
        canvas.clipRect(mContent.left, getPaddingTop(), mContent.right, mContent.bottom);
        drawBars(canvas);
        canvas.restore();
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean right) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStrokeWidth(dp(1));
        float lineX = right ? mContent.right : mContent.left;
        mPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setTextAlign(right == outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textX = outside == right ? lineX + dp(axis.getXOffset()) : lineX - dp(axis.getXOffset());
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels always split the range into equal steps, as if forced, while the library
            // picks rounded steps unless labels are forced. The right axis also reuses the left
            // axis range here instead of computing its own.
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            float y = yToPixel(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), textX,
                        y + mTextPaint.getTextSize() / 3f + dp(axis.getYOffset()) - dp(5), mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(mXAxis.getAxisLineColor());
        if (bottom) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        if (top) {
            canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float min = xMin();
        float max = xMax();
        float step = (max - min) / Math.max(1, mXAxis.getLabelCount() - 1);
        if (mXAxis.isGranularityEnabled() && step < mXAxis.getGranularity()) {
            step = mXAxis.getGranularity();
        }
        if (step <= 0) {
            return;
        }
        float start = mXAxis.isForceLabelsEnabled() ? min : (float) Math.ceil(min / step) * step;
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        if (mXAxis.isCenterAxisLabelsEnabled() && !mXAxis.isForceLabelsEnabled()) {
            start = (float) Math.floor(min / step) * step;
        }
        for (float value = start + shift; value <= max + 0.001f; value += step) {
            float x = xToPixel(value);
            if (x < mContent.left - 1 || x > mContent.right + 1) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(value);
                if (bottom) {
                    canvas.drawText(label, x, mContent.bottom + dp(mXAxis.getYOffset())
                            + mTextPaint.getTextSize(), mTextPaint);
                }
                if (top) {
                    canvas.drawText(label, x, mContent.top - dp(mXAxis.getYOffset()), mTextPaint);
                }
            }
        }
    }

    private void drawBars(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float halfWidth = mData.getBarWidth() / 2f;
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        float base = yToPixel(Math.max(yMin(), 0f));
        for (IBarDataSet set : mData.getDataSets()) {
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mData.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - halfWidth);
                float right = xToPixel(e.getX() + halfWidth);
                if (right < mContent.left || left > mContent.right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = base + (yToPixel(e.getY()) - base) * mPhaseY;
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                // Value text is always drawn, and always in dark grey. This ignores any per-set
                // value colour or draw-values switch, both of which the library honours.
                String text = formatter != null ? formatter.getFormattedValue(e.getY()) : VALUE_FORMAT.format(e.getY());
                canvas.drawText(text, (left + right) / 2f, Math.min(top, base) - dp(4), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        List<IBarDataSet> sets = mData.getDataSets();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float entryWidth = 0f;
        for (IBarDataSet set : sets) {
            entryWidth = Math.max(entryWidth, size * 1.5f + mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()));
        }
        float total = vertical ? entryWidth : entryWidth * sets.size();
        float height = vertical ? sets.size() * (size + dp(mLegend.getYEntrySpace())) : size;
        float x;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - dp(mLegend.getXOffset()) - total;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else {
            x = dp(mLegend.getXOffset());
        }
        float y;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = dp(mLegend.getYOffset());
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            y = (getHeight() - height) / 2f;
        } else if (mLegend.isDrawInsideEnabled()) {
            y = mContent.bottom - height - dp(mLegend.getYOffset());
        } else {
            y = getHeight() - height - dp(mLegend.getYOffset());
        }
        for (IBarDataSet set : sets) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y, x + size, y + size, mPaint);
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + size * 1.5f, y + size * 0.85f, mTextPaint);
            if (vertical) {
                y += size + dp(mLegend.getYEntrySpace());
            } else {
                x += entryWidth;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mTextPaint);
    }

    /** 放大后可左右拖动查看其余的柱 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger horizontal dragging of a zoomed chart is handled. There is no pinch or
        // double-tap zoom and no highlighting, all of which the library does on touch.
        if (!mTouchEnabled || !mDragEnabled || mScaleX <= 1f || mContent.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                mViewOffset -= dx / mContent.width() * visibleRange();
                mViewOffset = Math.max(0f, Math.min(mViewOffset, fullRange() - visibleRange()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }
}
