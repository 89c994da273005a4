/*
 * Vertical zoom control. At rest it draws a ring with the current zoom label at its center; while
 * dragged it shows a column of 22 dots with a ring sliding along it. A vertical drag that starts
 * in the central band moves progressY between 0 and totalBarHeight. That position maps to a step
 * from totalCount down to 0, which is reported to the listener and, when data is set, used to
 * relabel from data. setData and setCurrentFocalLength set the range and position from outside,
 * and a delayed Runnable returns the view to its rest look one second after the finger lifts.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class FocalLengthView extends View {
    private int width;
    private int height;
    private Paint paint;
    private int bigRadius;
    private RectF startRect;
    private boolean isTouch;
    private float downY;
    private int margin;
    private int smallRadius;
    private int middleRadius;
    private RectF rectF;
    private Paint pointPaint;
    private float progressY;
    private int totalBarHeight;
    private TextPaint textPaint;
    private Rect textRect;
    private String text = "1.0x";
    private FocalLengthChangeListener focalLengthChangeListener;

    private float minFocalLength = 1.0f;
    /**
     * Number of steps the bar maps onto; setData replaces it with the list size.
     */
    private int totalCount = 100;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private List<Integer> data;
    private Handler mHandler;
    /**
     * Posted one second after release and cancelled by the next touch-down, so a quick repeat
     * touch keeps the expanded look.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isTouch = false;
            postInvalidate();
        }
    };

    public FocalLengthView(Context context) {
        this(context, null);
    }

    public FocalLengthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocalLengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHandler = new Handler();
        paint = new Paint();
        int color = Color.parseColor("#99ffffff");
        paint.setColor(color);
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        bigRadius = SizeUtils.dp2px(15);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        margin = SizeUtils.dp2px(16);
        smallRadius = SizeUtils.dp2px(1);
        middleRadius = SizeUtils.dp2px(2.5f);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(Color.WHITE);

        // Bar length in px is 18 small and 24 middle dot diameters. For example, if 1dp is 2 px
        // and 2.5dp is 5 px, the length is 2*2*18 + 5*2*24 = 72 + 240 = 312.
        totalBarHeight = smallRadius * 2 * 18 + middleRadius * 2 * 24;
        // A progressY equal to the full bar length maps to the lowest step, 0.
        progressY = totalBarHeight;

        textRect = new Rect();
        rectF = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("onSizeChanged", w + " : " + h);
        this.width = w;
        this.height = h;
        // Only a horizontal band 2*bigRadius tall across the vertical middle can start a drag; the
        // band is built here, so touches need a laid-out view.
        startRect = new RectF(0, height / 2f - bigRadius, width, height / 2f + bigRadius);
    }

    private boolean isForbid;

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While forbidden, every event is consumed and nothing changes.
        if (isForbid)
            return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(runnable);
                performClick();
                downY = event.getY();
                float downX = event.getX();

                Log.e("onTouchEvent", downY + " : ");

                // A down outside the band does not start a drag. If no earlier drag is still
                // shown, isTouch stays false, and returning false ends this view's part in the
                // gesture.
                if (startRect.contains(downX, downY)) {
                    isTouch = true;
                    postInvalidate();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                if (isTouch) {
                    float dx = moveY - downY;
                    // Adds only the change since the previous event, because downY moves to moveY
                    // after each move; the result is then clamped to the bar.
                    progressY += dx;
                    if (progressY < 0) {
                        progressY = 0;
                    }
                    if (progressY > totalBarHeight) {
                        progressY = totalBarHeight;
                    }

                    // Maps position to a step, with the top giving the highest step. For example,
                    // with totalBarHeight 312 and totalCount 100, a progressY of 156 gives 100 -
                    // 0.5*100 = 50.
                    float currentFocalLength = totalCount - (progressY / totalBarHeight) * totalCount;

                    Log.e("onTouchEvent", downY + " : " + moveY + " : " + progressY + " : " + currentFocalLength);
                    String focalLength = decimalFormat.format(currentFocalLength).replace(",", ".");
                    if (focalLengthChangeListener != null) {
                        focalLengthChangeListener.focalLengthChange((int) Float.parseFloat(focalLength));
                    }
                    if (null != data) {
                        // The step is rounded to one decimal and then truncated, so step 50 reads
                        // data[49] and step totalCount reads the last entry; index is floored at
                        // 0, so step 0 reads the first entry.
                        int index = (int) Float.parseFloat(focalLength) - 1;
                        if (index < 0) {
                            index = 0;
                        }
                        Log.e("onTouchEvent", "index:" + index + "---data:" + data.size());
                        text = decimalFormat.format(data.get(index) / 100f).replace(",", ".") + "x";
                    }
                    postInvalidate();
                }
                downY = moveY;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.postDelayed(runnable, 1000);
                break;
            default:
                break;
        }
        return isTouch;
    }

    public void setCurrentFocalLength(int currentIndex, String currentFocalLength) {
        // Inverse of the mapping in onTouchEvent: for example, index 25 of 100 on a 312 px bar
        // gives 0.75*312 = 234.
        progressY = (float) (totalCount - currentIndex) / totalCount * totalBarHeight;
        text = currentFocalLength + "x";
        postInvalidate();
    }

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> dataList) {
        // A null list is ignored; a non-null list must not be empty, because its first entry is
        // read.
        if (dataList == null)
            return;
        data = dataList;
        // Entries are zoom values times 100, so 100 becomes 1.0 and the label "1.0x"; the list
        // size becomes the step count.
        Integer integer = dataList.get(0);
        String s = decimalFormat.format(integer / 100f).replace(",", ".");
        minFocalLength = Float.parseFloat(s);

        totalCount = dataList.size();

        text = minFocalLength + "x";
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (isTouch) {
            // The ring rectangle follows progressY, has a fixed height of 2*margin -
            // 2*smallRadius, and spans the width minus smallRadius on each side.
            rectF.top = middleRadius - smallRadius + progressY;
            rectF.left = smallRadius;
            rectF.bottom = middleRadius - smallRadius + margin * 2 - smallRadius * 2 + progressY;
            rectF.right = width - smallRadius;

            for (int i = 0; i < 22; i++) {
                // Every seventh dot (i = 0, 7, 14, 21) is a larger white dot and the rest are
                // small translucent ones; any dot that falls inside the ring rectangle is skipped.
                if (i % 7 == 0) {
                    int y = margin + middleRadius * 2 * i + smallRadius * 2 * 6 * i / 7 + middleRadius * 2 * i / 7 + middleRadius;
                    int x = width / 2;
                    if (!rectF.contains(x, y)) {
                        pointPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, middleRadius, pointPaint);
                    }
                } else {
                    int y = margin + middleRadius * 2 * i + smallRadius * 2 * (i - 1 - i / 7) + middleRadius * 2 * (i / 7 + 1) + smallRadius;
                    int x = width / 2;
                    if (!rectF.contains(x, y)) {
                        pointPaint.setColor(Color.parseColor("#66ffffff"));
                        canvas.drawCircle(x, y, smallRadius, pointPaint);
                    }
                }
            }
            canvas.drawArc(rectF, 0, 360, true, paint);

            textPaint.getTextBounds(text, 0, text.length(), textRect);
            // Centers the label vertically on a point bigRadius below the rectangle's top.
            canvas.drawText(text, width / 2f, rectF.top + bigRadius + textRect.height() / 2f - 0.5f, textPaint);
        } else {
            canvas.drawCircle(width / 2f, height / 2f, bigRadius, paint);
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            canvas.drawText(text, width / 2f, height / 2f + textRect.height() / 2f - 0.5f, textPaint);
        }
    }

    public void setFocalLengthChangeListener(FocalLengthChangeListener focalLengthChangeListener) {
        this.focalLengthChangeListener = focalLengthChangeListener;
    }


    public interface FocalLengthChangeListener {
        void focalLengthChange(int index);
    }
}
