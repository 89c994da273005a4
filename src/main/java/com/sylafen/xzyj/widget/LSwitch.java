/*
 * Draws an on/off switch as a rounded track with a round white thumb, and the checked flag is its
 * only state. A click goes through performClick and toggles the flag; setChecked redraws only when
 * the value changes, and onDraw takes both the track color and the thumb side from the flag.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关：点击切换，开为蓝色轨道、滑块在右，关为灰色轨道、滑块在左
 */
public class LSwitch extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#0B8FFE");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;

    public LSwitch(Context context) {
        this(context, null);
    }

    public LSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so touch clicks reach performClick and toggle the state.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super means click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 48x26 dp plus padding, e.g. 96x52 px at density 2; resolveSize then
        // fits it to the parent's measure spec.
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (26 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Nothing is drawn when the padding leaves no area.
        if (right <= left || h <= 0) {
            return;
        }
        //轨道
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        mRect.set(left, top, right, bottom);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        //滑块
        float inset = h / 12;
        // e.g. h = 52 gives an inset of about 4.3 and a radius of about 21.7, leaving a gap
        // between the thumb and the track edge.
        float radius = h / 2 - inset;
        // The thumb centre sits half a height in from the end, so it shares a centre with the
        // track's round end.
        float cx = mChecked ? right - h / 2 : left + h / 2;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + h / 2, radius, mPaint);
    }
}
