/*
 * Stand-in for the vendored ENDownloadView (moe.codeest.enviews) used as the player's loading
 * view: start shows a loading ring, reset clears it.
 */
package com.sylafen.xzyj.ui.video.moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean loading;

    public ENDownloadView(Context context) {
        super(context);
        init();
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        loading = true;
        invalidate();
    }

    public void reset() {
        loading = false;
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.argb(0x60, 0xFF, 0xFF, 0xFF));
        canvas.drawOval(oval, paint);
        paint.setColor(Color.WHITE);
        // The ring and its quarter arc are drawn still, at a fixed angle, since nothing here
        // animates; the library's ENDownloadView instead runs an animation after start().
        canvas.drawArc(oval, -90, 90, false, paint);
    }
}
