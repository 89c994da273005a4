/*
 * A frame layout that draws a white rounded rectangle with a soft shadow behind its children. The
 * constructor sets a 5 dp shadow width and corner radius and adds the shadow width to each padding
 * side so the children sit inside the card. dispatchDraw paints the card before the children.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的圆角白底容器：内容四周留出阴影宽度，在内容下面画阴影
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mShadowRadius = 5 * density;
        mCornerRadius = 5 * density;
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.WHITE);
        // The shadow blur equals the shadow width, and the shadow is shifted 1 dp downward.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, density, Color.parseColor("#33000000"));
        //阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) mShadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Inset by the shadow width so the blurred shadow fits inside the view bounds, e.g. a 100
        // px wide view at density 2 gives a card from 10 to 90.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        if (mRect.width() > 0 && mRect.height() > 0) {
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        }
        // Children are drawn after the card, so they appear on top of it.
        super.dispatchDraw(canvas);
    }
}
