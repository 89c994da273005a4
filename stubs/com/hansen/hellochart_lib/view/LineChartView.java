/*
 * Replacement for hellochart_lib's LineChartView (com.hansen.hellochart_lib, not served by Maven
 * Central): a View that keeps its LineChartData and draws the lines, points and labels inside the
 * current viewport, with the axis labels and grid lines. When interactive it is dragged and
 * pinch-zoomed (in the zoom type's directions, up to the maximum zoom) within the maximum viewport,
 * and a tap selects the nearest point.
 */
package com.hansen.hellochart_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.hansen.hellochart_lib.gesture.ContainerScrollType;
import com.hansen.hellochart_lib.gesture.ZoomType;
import com.hansen.hellochart_lib.model.Axis;
import com.hansen.hellochart_lib.model.AxisValue;
import com.hansen.hellochart_lib.model.Line;
import com.hansen.hellochart_lib.model.LineChartData;
import com.hansen.hellochart_lib.model.PointValue;
import com.hansen.hellochart_lib.model.ValueShape;
import com.hansen.hellochart_lib.model.Viewport;

import java.util.List;

public class LineChartView extends View {

    private LineChartData data = new LineChartData();
    private final Viewport maxViewport = new Viewport();
    private final Viewport currentViewport = new Viewport();
    private boolean interactive = true;
    private ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    private float maxZoom = 20f;
    private boolean containerScrollEnabled = false;
    private ContainerScrollType containerScrollType;
    /** 选中的点：所在线和点的序号，-1表示没有 */
    private int selectedLine = -1;
    private int selectedPoint = -1;

    private final RectF content = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return scrollBy(distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectNearest(e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public LineChartData getLineChartData() {
        return data;
    }

    /** 设置数据，最大视窗和当前视窗按数据的范围计算 */
    public void setLineChartData(LineChartData data) {
        // A null argument leaves an empty LineChartData in this stub, so nothing is drawn and both
        // viewports become 0,0,0,0, whereas hellocharts puts its generated dummy data in place of
        // null.
        this.data = data == null ? new LineChartData() : data;
        selectedLine = -1;
        selectedPoint = -1;
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : this.data.getLines()) {
            for (PointValue p : line.getValues()) {
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                bottom = Math.min(bottom, p.getY());
                top = Math.max(top, p.getY());
            }
        }
        if (left > right) {
            maxViewport.set(0, 0, 0, 0);
        } else {
            maxViewport.set(left, top, right, bottom);
        }
        currentViewport.set(maxViewport);
        invalidate();
    }

    public Viewport getMaximumViewport() {
        return new Viewport(maxViewport);
    }

    public void setMaximumViewport(Viewport viewport) {
        maxViewport.set(viewport);
        setCurrentViewport(currentViewport);
    }

    public Viewport getCurrentViewport() {
        return new Viewport(currentViewport);
    }

    /** 当前视窗限制在最大视窗之内，且不小于最大视窗按最大倍数放大后的大小 */
    public void setCurrentViewport(Viewport viewport) {
        float minWidth = maxViewport.width() / maxZoom;
        float minHeight = maxViewport.height() / maxZoom;
        float left = viewport.left, right = viewport.right, top = viewport.top, bottom = viewport.bottom;
        if (right - left < minWidth) {
            right = left + minWidth;
        }
        if (top - bottom < minHeight) {
            top = bottom + minHeight;
        }
        left = Math.max(maxViewport.left, left);
        right = Math.min(maxViewport.right, right);
        bottom = Math.max(maxViewport.bottom, bottom);
        top = Math.min(maxViewport.top, top);
        currentViewport.set(left, top, right, bottom);
        invalidate();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public ZoomType getZoomType() {
        return zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = Math.max(1f, maxZoom);
        setCurrentViewport(currentViewport);
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setContainerScrollEnabled(boolean enabled, ContainerScrollType type) {
        containerScrollEnabled = enabled;
        containerScrollType = type;
    }

    /** 选中的点，没有时为null */
    public PointValue getSelectedValue() {
        if (selectedLine < 0) {
            return null;
        }
        return data.getLines().get(selectedLine).getValues().get(selectedPoint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float toX(float x) {
        float width = currentViewport.width() == 0 ? 1f : currentViewport.width();
        float px = content.left + (x - currentViewport.left) / width * content.width();
        return currentViewport.width() == 0 ? content.centerX() : px;
    }

    private float toY(float y) {
        float height = currentViewport.height() == 0 ? 1f : currentViewport.height();
        float py = content.bottom - (y - currentViewport.bottom) / height * content.height();
        return currentViewport.height() == 0 ? content.centerY() : py;
    }

    private float labelWidth(Axis axis) {
        textPaint.setTextSize(sp(axis.getTextSize()));
        float width = 0f;
        if (axis.getMaxLabelChars() > 0) {
            width = textPaint.measureText("0") * axis.getMaxLabelChars();
        }
        for (AxisValue value : axis.getValues()) {
            width = Math.max(width, textPaint.measureText(value.getLabel()));
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Axis axisX = data.getAxisXBottom();
        Axis axisY = data.getAxisYLeft();
        float leftSpace = dp(8);
        float bottomSpace = dp(8);
        if (axisY != null) {
            leftSpace += labelWidth(axisY) + dp(4);
        }
        if (axisX != null) {
            textPaint.setTextSize(sp(axisX.getTextSize()));
            bottomSpace += axisX.hasTiltedLabels() ? labelWidth(axisX) * 0.71f + textPaint.getTextSize()
                    : textPaint.getFontSpacing();
        }
        content.set(getPaddingLeft() + leftSpace, getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - bottomSpace);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (axisY != null) {
            drawAxisY(canvas, axisY);
        }
        if (axisX != null) {
            drawAxisX(canvas, axisX);
        }
        canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(6), content.right + dp(6), content.bottom + dp(6));
        List<Line> lines = data.getLines();
        for (int i = 0; i < lines.size(); i++) {
            drawLine(canvas, lines.get(i), i);
        }
        canvas.restore();
    }

    private void drawAxisY(Canvas canvas, Axis axis) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(axis.getLineColor());
        canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        textPaint.setTextSize(sp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (AxisValue value : axis.getValues()) {
            if (value.getValue() < currentViewport.bottom || value.getValue() > currentViewport.top) {
                continue;
            }
            float y = toY(value.getValue());
            if (axis.hasLines()) {
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            canvas.drawText(value.getLabel(), content.left - dp(4), y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    private void drawAxisX(Canvas canvas, Axis axis) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(axis.getLineColor());
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        textPaint.setTextSize(sp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        for (AxisValue value : axis.getValues()) {
            if (value.getValue() < currentViewport.left || value.getValue() > currentViewport.right) {
                continue;
            }
            float x = toX(value.getValue());
            if (axis.hasLines()) {
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            float y = content.bottom + dp(4) + textPaint.getTextSize();
            if (axis.hasTiltedLabels()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.save();
                canvas.rotate(-45, x, y);
                canvas.drawText(value.getLabel(), x, y, textPaint);
                canvas.restore();
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value.getLabel(), x, y, textPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, Line line, int lineIndex) {
        List<PointValue> values = line.getValues();
        if (values.isEmpty()) {
            return;
        }
        path.reset();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < values.size(); i++) {
            float x = toX(values.get(i).getX());
            float y = toY(values.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        linePaint.setColor(line.getColor());
        linePaint.setStrokeWidth(dp(line.getStrokeWidth()));
        if (line.hasLines()) {
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
        }
        if (line.isFilled()) {
            path.lineTo(prevX, content.bottom);
            path.lineTo(toX(values.get(0).getX()), content.bottom);
            path.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setAlpha(64);
            canvas.drawPath(path, linePaint);
            linePaint.setAlpha(255);
        }
        textPaint.setTextSize(sp(12));
        textPaint.setColor(line.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.FILL);
        float radius = dp(line.getPointRadius());
        for (int i = 0; i < values.size(); i++) {
            PointValue value = values.get(i);
            float x = toX(value.getX());
            float y = toY(value.getY());
            boolean selected = lineIndex == selectedLine && i == selectedPoint;
            if (line.hasPoints() || selected) {
                float r = selected ? radius * 1.5f : radius;
                if (line.getShape() == ValueShape.SQUARE) {
                    canvas.drawRect(x - r, y - r, x + r, y + r, linePaint);
                } else if (line.getShape() == ValueShape.DIAMOND) {
                    canvas.save();
                    canvas.rotate(45, x, y);
                    canvas.drawRect(x - r, y - r, x + r, y + r, linePaint);
                    canvas.restore();
                } else {
                    canvas.drawCircle(x, y, r, linePaint);
                }
            }
            if (line.hasLabels() || (line.hasLabelsOnlyForSelected() && selected)) {
                String label = value.getY() == (int) value.getY() ? String.valueOf((int) value.getY())
                        : String.valueOf(value.getY());
                canvas.drawText(label, x, y - radius - dp(4), textPaint);
            }
        }
    }

    /** 在最大视窗内移动当前视窗，返回在外层容器的滚动方向上是否移动了 */
    private boolean scrollBy(float distanceX, float distanceY) {
        if (content.width() <= 0 || content.height() <= 0) {
            return false;
        }
        float dx = distanceX / content.width() * currentViewport.width();
        float dy = -distanceY / content.height() * currentViewport.height();
        dx = Math.max(maxViewport.left - currentViewport.left, Math.min(maxViewport.right - currentViewport.right, dx));
        dy = Math.max(maxViewport.bottom - currentViewport.bottom, Math.min(maxViewport.top - currentViewport.top, dy));
        if (dx == 0f && dy == 0f) {
            return false;
        }
        currentViewport.set(currentViewport.left + dx, currentViewport.top + dy,
                currentViewport.right + dx, currentViewport.bottom + dy);
        invalidate();
        if (containerScrollType == ContainerScrollType.HORIZONTAL) {
            return dx != 0f;
        }
        if (containerScrollType == ContainerScrollType.VERTICAL) {
            return dy != 0f;
        }
        return true;
    }

    /** 以手指中心为焦点缩放，只缩放缩放类型允许的方向 */
    private void zoomBy(float scale, float focusX, float focusY) {
        if (content.width() <= 0 || content.height() <= 0 || scale <= 0) {
            return;
        }
        Viewport v = new Viewport(currentViewport);
        if (zoomType != ZoomType.VERTICAL) {
            float fx = currentViewport.left + (focusX - content.left) / content.width() * currentViewport.width();
            v.left = fx - (fx - currentViewport.left) / scale;
            v.right = fx + (currentViewport.right - fx) / scale;
        }
        if (zoomType != ZoomType.HORIZONTAL) {
            float fy = currentViewport.bottom + (content.bottom - focusY) / content.height() * currentViewport.height();
            v.bottom = fy - (fy - currentViewport.bottom) / scale;
            v.top = fy + (currentViewport.top - fy) / scale;
        }
        setCurrentViewport(v);
    }

    /** 选中离触点最近的点（在触点半径内），没有则取消选中 */
    private void selectNearest(float touchX, float touchY) {
        selectedLine = -1;
        selectedPoint = -1;
        float best = dp(24);
        List<Line> lines = data.getLines();
        for (int i = 0; i < lines.size(); i++) {
            List<PointValue> values = lines.get(i).getValues();
            for (int j = 0; j < values.size(); j++) {
                float d = (float) Math.hypot(toX(values.get(j).getX()) - touchX, toY(values.get(j).getY()) - touchY);
                if (d <= best) {
                    best = d;
                    selectedLine = i;
                    selectedPoint = j;
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return super.onTouchEvent(event);
        }
        if (containerScrollEnabled && getParent() != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        boolean moved = !scaleDetector.isInProgress() && gestureDetector.onTouchEvent(event);
        if (containerScrollEnabled && getParent() != null && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && !moved && !scaleDetector.isInProgress()) {
            // 图表已到边缘，交给外层容器滚动
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }
}
