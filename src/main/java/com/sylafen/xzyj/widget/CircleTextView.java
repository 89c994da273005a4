/*
 * Draws a text view as a circle. The measured box is made square from its larger side, and the
 * background color is painted as a filled circle under the text instead of as a rectangle. A
 * ColorDrawable background from layout XML is turned into the circle color at construction; other
 * drawable backgrounds are left in place.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形的 TextView：宽高取大者成正方形，背景色画成圆
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Transparent until a background color is set, so no circle shows by default.
        mCirclePaint.setColor(Color.TRANSPARENT);
        //xml 里的纯色背景也画成圆
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) background).getColor());
        }
    }

    /**
     * 背景色画成圆，不画方形背景
     */
    @Override
    public void setBackgroundColor(int color) {
        mCirclePaint.setColor(color);
        // Clears the rectangular background, so only the circle drawn in onDraw is visible.
        setBackground(null);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // e.g. text measured at 80x40 becomes 80x80.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The circle is drawn before super.onDraw, so the text sits on top of it.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        super.onDraw(canvas);
    }
}
