/*
 * Draws connection lines on top of its children during dispatchDraw, using coordinates pushed in
 * from outside. Each setter stores points or a list and calls invalidate. The next dispatchDraw
 * then redraws everything in a fixed order: the parent-to-middle line, the topology list, two
 * arrowed lines, the new-device lines, then the power-relation list. The canvas and a fresh paint
 * are kept in fields so the helpers can draw with them, so those helpers work only inside that
 * pass.
 */
package com.sylafen.xzyj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.PowerLineBean;
import com.sylafen.xzyj.mvp.model.bean.TopoLineBean;

import java.util.ArrayList;

public class DeviceView extends View {

    /**
     * Set at the start of each dispatchDraw and read by every drawing helper, including drawTria.
     */
    private Canvas mCanvas;
    private Paint mPaint;
    private int parMbpX = 0;
    private int parMbpY = 0;
    private int midToParMbpX = 0;
    private int midToParMbpY = 0;
    /**
     * Both lists start empty, so nothing is drawn for them until their setters run.
     */
    private ArrayList<TopoLineBean> mLineBeans = new ArrayList<>();
    private ArrayList<PowerLineBean> mPowerLineBeans = new ArrayList<>();
    private int localStartx;
    private int localStarty;
    private int localEndx;
    private int localEndy;
    private Paint numPaint;
    private int newwkStartX;
    private int newdkStartX;
    private int newdkStartY;
    private int newdkEndX;
    private int newdkEndY;
    private int newwkStartY;
    private int newwkEndX;
    private int newwkEndY;

    public DeviceView(Context context) {
        this(context, null);
    }

    public DeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LogUtils.d("initView");

    }

    /**
     * 处理宽高问题
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.d("onMeasure");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A new paint is made on each pass, and the helpers below change its color in turn, so
        // each one sets its own color before drawing.
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_3BD134));
        mPaint.setStrokeWidth(6);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas = canvas;
        LogUtils.d("onDraw" + mLineBeans.size());
        // The four coordinates stay 0 until setParentMbpspos and setMiddleToParMbpPos have run.
        mCanvas.drawLine(parMbpX, parMbpY, midToParMbpX, midToParMbpY, mPaint);
        paintLines(mLineBeans);
        paintLocalLines();
        paintNewWk();
        paintPowerRelation(mPowerLineBeans);
    }

    /**
     * 绘制负控与秒表的关系
     */
    private void paintPowerRelation(ArrayList<PowerLineBean> mPowerLineBeans) {
        for (int n = 0; n < mPowerLineBeans.size(); n++) {
            mPaint.setColor(getResources().getColor(R.color.color_E43F19));
            // Each entry is one straight line from its dk point to its son point.
            mCanvas.drawLine(mPowerLineBeans.get(n).getDkX(), mPowerLineBeans.get(n).getDkY(), mPowerLineBeans.get(n).getSonX(), mPowerLineBeans.get(n).getSonY(), mPaint);
        }
    }

    /**
     * 绘制新增设备与负控以及误控的连线
     */
    @SuppressLint("ResourceAsColor")
    private void paintNewWk() {
        mPaint.setColor(getResources().getColor(R.color.color_E43F19));
        mCanvas.drawLine(newdkStartX, newdkStartY, newdkEndX, newdkEndY, mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_3BD134));
        mCanvas.drawLine(newwkStartX, newwkStartY, newwkEndX, newwkEndY, mPaint);
    }

    /**
     * 绘制处理关系以及奥数值
     */
    @SuppressLint("ResourceAsColor")
    private void paintLocalLines() {
        mPaint.setColor(getResources().getColor(R.color.color_E43F19));
        // Each arrow head is 15 px long and reaches 5 px to each side of the line; the second call
        // repeats the same arrow shifted 100 px to the right.
        drawTria(localStartx, localStarty, localEndx, localEndy, 15, 5);
        drawTria(localStartx+100, localStarty, localEndx+100, localEndy, 15, 5);
    }

    /**
     * 绘制设备拓扑的关系以及负控的拓扑关系和数值
     *
     * @param mLineBeans
     */
    @SuppressLint("ResourceAsColor")
    private void paintLines(ArrayList<TopoLineBean> mLineBeans) {
        for (int m = 0; m < mLineBeans.size(); m++) {
            // The color is reset on every pass because the dk branch below leaves the paint on the
            // other color.
            mPaint.setColor(getResources().getColor(R.color.color_3BD134));
            // An x of 0 counts as no wk link, so that line is skipped; the dk check below works
            // the same way.
            if (mLineBeans.get(m).getWkX() != 0) {
                mCanvas.drawLine(mLineBeans.get(m).getWkX(), mLineBeans.get(m).getWkY(), mLineBeans.get(m).getSonX(), mLineBeans.get(m).getSonY(), mPaint);
            }
            mPaint.setColor(getResources().getColor(R.color.color_E43F19));
            if (mLineBeans.get(m).getDkX() != 0) {
                // The dk line ends 10 px below the son point, so it meets the son at a different
                // spot than the wk line.
                mCanvas.drawLine(mLineBeans.get(m).getDkX(), mLineBeans.get(m).getDkY(), mLineBeans.get(m).getSonX(), mLineBeans.get(m).getSonY() + 10, mPaint);
            }
        }
    }

    public void setParentMbpspos(float x, float y) {
        // Casting truncates toward zero, so for example 12.7 becomes 12.
        parMbpX = (int) x;
        parMbpY = (int) y;
        invalidate();
    }

    public void setMiddleToParMbpPos(float x, float y) {
        midToParMbpX = (int) x;
        midToParMbpY = (int) y;
        invalidate();
    }

    public void setLocalPowerLink(int statx, int starty, int endx, int endy, int color) {
        localStartx = statx;
        localStarty = starty;
        localEndx = endx;
        localEndy = endy;
        invalidate();
    }

    public void setNewDeviceWKLink(int statx, int starty, int endx, int endy, int color) {
        newwkStartX = statx;
        newwkStartY = starty;
        newwkEndX = endx;
        newwkEndY = endy;
        invalidate();
    }

    public void setNewDeviceDKLink(int statx, int starty, int endx, int endy, int color) {
        newdkStartX = statx;
        newdkStartY = starty;
        newdkEndX = endx;
        newdkEndY = endy;
        invalidate();
    }



    public void setSonMbpspos(ArrayList<TopoLineBean> lineBeans) {
        // Keeps the caller's list itself, so changes made to it later show up on the next redraw.
        mLineBeans = lineBeans;
        invalidate();
    }

    public void clearLines(){
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setPowerRelation(ArrayList<PowerLineBean> lineBeans) {
        mPowerLineBeans = lineBeans;
        invalidate();
    }

    /**
     * 绘制箭头方法
     *
     * @param fromX    开始x
     * @param fromY    开始y
     * @param toX      结束x
     * @param toY      结束y
     * @param heigth   箭头长度
     * @param bottom   箭头宽度
     */
    public void drawTria(float fromX, float fromY, float toX, float toY, int heigth, int bottom) {
        mCanvas.drawLine(fromX, fromY, toX, toY, mPaint);

        // Finds the head by stepping heigth px back from the tip along the unit direction
        // (juliX/juli, juliY/juli), then bottom px sideways. For example, from (0,0) to (100,0)
        // with heigth 15 and bottom 5: juli is 100, the base point is (85,0), and the corners are
        // (100,0), (85,-5) and (85,5). Because juli is the divisor, the head is defined only when
        // the two ends differ.
        float juli = (float) Math.sqrt((toX - fromX) * (toX - fromX) + (toY - fromY)
                * (toY - fromY));// 获取线段距离
        float juliX = toX - fromX;// 有正负，不要取绝对值
        float juliY = toY - fromY;// 有正负，不要取绝对值
        float dianX = toX - heigth / juli * juliX;
        float dianY = toY - heigth / juli * juliY;
        float f = fromX + (heigth / juli * juliX);
        float f1 = fromY + (heigth / juli * juliY);

        Path path = new Path();
        path.moveTo(toX, toY);// 此点为三角形的第一个点
        // The sideways offset (juliY, -juliX), scaled by bottom/juli, is perpendicular to the
        // line; the next point uses the opposite sign.
        path.lineTo(dianX + (bottom / juli * juliY), dianY - (bottom / juli * juliX));
        path.lineTo(dianX - (bottom / juli * juliY), dianY + (bottom / juli * juliX));
        path.close(); // 连接到起始点，组成三角形
        mCanvas.drawPath(path, mPaint);
    }
}
