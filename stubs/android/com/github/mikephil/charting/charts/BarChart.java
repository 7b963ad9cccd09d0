// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Collections;
import java.util.List;

/**
 * A bar chart that keeps the data it is given and draws it plainly: one bar per entry at its x,
 * as long as its y, in the data set's colours, with its x-axis label (from the axis value
 * formatter) beside it and its value at its end. A zoomed chart (zoomAndCenter) shows part of the
 * bars and scrolls along them by dragging. A tap on a bar calls the value-selected listener with
 * that entry; a tap beside the bars calls onNothingSelected.
 */
public class BarChart extends Chart {
    /**
     * Bars are 0.8 units wide here, not MPAndroidChart's default bar width of 0.85.
     */
    private static final float BAR_HALF_WIDTH = 0.4f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;

    // Zoom of the x axis, how far it is scrolled (px) and an x to centre on at the next draw.
    private float zoom = 1f;
    private float scroll;
    private float centerOn = Float.NaN;

    // Set by onDraw, used by taps: the plot area, the x range and the value range.
    private final RectF plot = new RectF();
    private float xLo;
    private float xHi;
    private float vMin;
    private float vMax;

    private float downPos;
    private float lastPos;
    private boolean dragged;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True where the bars lie along the view (x axis down the left side). */
    protected boolean isHorizontal() {
        return false;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws a light bar behind each bar, over the whole value range. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /** Values are written past the end of the bars (true) or inside them (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    /**
     * Stored only, since no gesture here zooms. In MPAndroidChart this turns pinch and double-tap
     * zoom on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /**
     * Stored only in this stub. In MPAndroidChart a pinch then zooms both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Values are written on the bars only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
        invalidate();
    }

    /** The x range ends exactly at the outer bars' edges (else half a unit past their centres). */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        invalidate();
    }

    /**
     * Shows the x axis scaleX times enlarged (so 1/scaleX of it fits the view) around xValue.
     * The zoom is set, not multiplied, so calling it again with the same scale keeps the view.
     */
    public void zoomAndCenter(float scaleX, float scaleY, float xValue, float yValue, YAxis.AxisDependency axis) {
        // This stub ignores scaleY, yValue and axis, and replaces the current zoom. MPAndroidChart
        // zooms both axes and multiplies the current zoom.
        this.zoom = Math.max(1f, scaleX);
        this.centerOn = xValue;
        invalidate();
    }

    private List<BarEntry> entries() {
        if (data == null || data.getDataSet() == null) {
            return Collections.emptyList();
        }
        return data.getDataSet().getEntries();
    }

    private float axisLength() {
        return (isHorizontal() ? plot.height() : plot.width()) * zoom;
    }

    private float axisStart() {
        return isHorizontal() ? plot.top : plot.left;
    }

    /** Pixel along the x axis (down the view when horizontal) of x. */
    private float xPos(float x) {
        return axisStart() - scroll + (x - xLo) / (xHi - xLo) * axisLength();
    }

    /** Pixel along the value axis of v. */
    private float valuePos(float v) {
        float f = (v - vMin) / (vMax - vMin);
        return isHorizontal() ? plot.left + f * plot.width() : plot.bottom - f * plot.height();
    }

    private String xLabel(float x) {
        if (xAxis.getValueFormatter() != null) {
            return xAxis.getValueFormatter().getFormattedValue(x, xAxis);
        }
        return formatNumber(x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = entries();
        BarDataSet set = data == null ? null : data.getDataSet();
        RectF area = drawDecorations(canvas, contentArea(),
                set == null ? Collections.emptyList() : Collections.singletonList(set.getColors()),
                set == null ? Collections.emptyList() : Collections.singletonList(set.getLabel()));
        if (entries.isEmpty()) {
            return;
        }
        boolean horizontal = isHorizontal();

        // Ranges: x covers every bar; values start at the axis minimum (or 0) and leave room
        // past the longest bar for its value.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f, minY = 0f;
        for (BarEntry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
            minY = Math.min(minY, e.getY());
        }
        float pad = fitBars ? BAR_HALF_WIDTH : 0.5f;
        xLo = minX - pad;
        xHi = maxX + pad;
        if (!Float.isNaN(xAxis.getAxisMinValue())) {
            xLo = Math.min(xLo, xAxis.getAxisMinValue());
        }
        vMin = Float.isNaN(axisLeft.getAxisMinValue()) ? minY : axisLeft.getAxisMinValue();
        vMax = maxY + (maxY - vMin) * 0.15f;
        if (vMax <= vMin) {
            vMax = vMin + 1f;
        }

        // Room for the x labels and the value-axis labels.
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float textHeight = textHeight(textPaint);
        float labelWidth = 0f;
        for (BarEntry e : entries) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(xLabel(e.getX())));
        }
        float valueLabelWidth = textPaint.measureText(formatNumber(vMax));
        plot.set(area);
        if (horizontal) {
            plot.left += labelWidth + dp(6);
            plot.top += textHeight + dp(4);
            plot.right -= valueLabelWidth / 2f;
        } else {
            plot.bottom -= textHeight + dp(6);
            plot.left += valueLabelWidth + dp(6);
            plot.top += textHeight;
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        float axisLength = axisLength();
        float visibleLength = horizontal ? plot.height() : plot.width();
        if (!Float.isNaN(centerOn)) {
            scroll = (centerOn - xLo) / (xHi - xLo) * axisLength - visibleLength / 2f;
            centerOn = Float.NaN;
        }
        scroll = Math.max(0f, Math.min(scroll, axisLength - visibleLength));

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }

        // Value grid lines and the left axis' labels, at five steps of the value range.
        paint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(Color.DKGRAY);
        for (int k = 0; k <= 4; k++) {
            float v = vMin + k * (vMax - vMin) / 4f;
            float p = valuePos(v);
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled()) {
                if (horizontal) {
                    canvas.drawLine(p, plot.top, p, plot.bottom, paint);
                } else {
                    canvas.drawLine(plot.left, p, plot.right, p, paint);
                }
            }
            if (horizontal) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatNumber(v), p, plot.top - dp(4), textPaint);
            } else {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatNumber(v), plot.left - dp(4), p + textHeight / 3f, textPaint);
            }
        }

        // Bars, clipped to the plot area (the zoomed axis runs past it).
        int count = entries.size();
        // MPAndroidChart compares the entry count with this limit times the current x zoom, but
        // this stub ignores the zoom.
        boolean drawValues = count < maxVisibleValueCount;
        canvas.save();
        canvas.clipRect(plot);
        for (int i = 0; i < count; i++) {
            BarEntry e = entries.get(i);
            float a = xPos(e.getX() - BAR_HALF_WIDTH);
            float b = xPos(e.getX() + BAR_HALF_WIDTH);
            float base = valuePos(Math.max(vMin, 0f));
            float end = valuePos(vMin + (e.getY() - vMin) * phaseY);
            if (drawBarShadow) {
                paint.setColor(Color.rgb(215, 215, 215));
                if (horizontal) {
                    canvas.drawRect(plot.left, a, plot.right, b, paint);
                } else {
                    canvas.drawRect(a, plot.top, b, plot.bottom, paint);
                }
            }
            paint.setColor(set.getColor(i));
            if (horizontal) {
                canvas.drawRect(Math.min(base, end), a, Math.max(base, end), b, paint);
            } else {
                canvas.drawRect(a, Math.min(base, end), b, Math.max(base, end), paint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                float c = xPos(e.getX());
                if (horizontal) {
                    canvas.drawLine(plot.left, c, plot.right, c, paint);
                } else {
                    canvas.drawLine(c, plot.top, c, plot.bottom, paint);
                }
            }
            if (drawValues) {
                String text = formatNumber(e.getY());
                float c = (a + b) / 2f;
                textPaint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                if (horizontal) {
                    textPaint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, end + (drawValueAboveBar ? dp(3) : -dp(3)), c + textHeight / 3f, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, c, drawValueAboveBar ? end - dp(3) : end + textHeight, textPaint);
                }
            }
        }
        canvas.restore();

        // X labels beside the visible bars; with a label count, every n-th bar is labelled.
        int step = 1;
        if (xAxis.getLabelCount() > 0 && count > xAxis.getLabelCount()) {
            step = (int) Math.ceil(count / (double) xAxis.getLabelCount());
        }
        textPaint.setColor(Color.DKGRAY);
        float start = axisStart();
        for (int i = 0; i < count; i += step) {
            BarEntry e = entries.get(i);
            float c = xPos(e.getX());
            if (c < start || c > start + visibleLength) {
                continue;
            }
            float x = horizontal ? plot.left - dp(4) : c;
            float y = horizontal ? c + textHeight / 3f : plot.bottom + textHeight + dp(2);
            textPaint.setTextAlign(horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(xLabel(e.getX()), x, y, textPaint);
            canvas.restore();
        }

        // Axis lines: x along the bars' base, left and right value axes on either side.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            if (horizontal) {
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            } else {
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            if (horizontal) {
                canvas.drawLine(plot.left, plot.top, plot.right, plot.top, paint);
            } else {
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            }
        }
        if (axisRight.isDrawAxisLineEnabled()) {
            if (horizontal) {
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            } else {
                canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = isHorizontal() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = pos;
                lastPos = pos;
                dragged = false;
                if (zoom > 1f && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(pos - downPos) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragged && zoom > 1f) {
                    scroll += lastPos - pos;
                    invalidate();
                }
                lastPos = pos;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * This stub always reports the tapped bar and draws no highlight on it. In MPAndroidChart,
     * tapping the highlighted bar again calls onNothingSelected.
     */
    private void tap(float x, float y) {
        if (selectionListener == null) {
            return;
        }
        List<BarEntry> entries = entries();
        if (!entries.isEmpty() && plot.contains(x, y) && xHi > xLo) {
            float pos = isHorizontal() ? y : x;
            float atX = xLo + (pos - axisStart() + scroll) / axisLength() * (xHi - xLo);
            for (BarEntry e : entries) {
                if (Math.abs(e.getX() - atX) <= BAR_HALF_WIDTH) {
                    selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY()));
                    return;
                }
            }
        }
        selectionListener.onNothingSelected();
    }
}
