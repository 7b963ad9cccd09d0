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

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pie chart that keeps the data it is given and draws it plainly: one slice per entry, sized by
 * its share of the total, in the data set's colours, each with its value (or its percentage) and,
 * if enabled, its label; the legend lists the slices' colours and labels. A tap on a slice moves it
 * out and calls the value-selected listener with that entry (Highlight x = slice index); a second
 * tap on it, or a tap beside the pie, clears it and calls onNothingSelected. Dragging turns the
 * pie when rotation is enabled. Sizes are in dp.
 */
public class PieChart extends Chart {
    private PieData data;
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private int highlighted = -1;

    // Set by onDraw, used by touches.
    private float centerX;
    private float centerY;
    private float radius;

    private float downX;
    private float downY;
    private float lastAngle;
    private boolean dragged;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Slices show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
        invalidate();
    }

    /** Space kept free around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
        invalidate();
    }

    /**
     * The coefficient is stored and never read: in this stub the pie stops as soon as the finger
     * lifts. In MPAndroidChart the pie keeps spinning after a drag and slows by this factor each
     * frame.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /**
     * This setter and the two below only store their values, and onDraw never reads them. This
     * stub draws no centre text, while MPAndroidChart draws the chart's centre text inside the
     * hole in this colour and size.
     */
    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    /** Draws the centre of the pie as a hole of holeRadius percent of the pie's radius. */
    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Angle where the first slice starts, in degrees clockwise from the right. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Writes each slice's label under its value. */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
        invalidate();
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
        invalidate();
    }

    /** Moves out the slices given by index (Highlight x); null or empty clears the selection. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept, so at most one slice moves out and the others in the
        // array are ignored. MPAndroidChart highlights every entry of the array.
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    private List<PieEntry> entries() {
        if (data == null || data.getDataSet() == null) {
            return Collections.emptyList();
        }
        return data.getDataSet().getEntries();
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        List<int[]> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        PieDataSet set = data == null ? null : data.getDataSet();
        for (int i = 0; i < entries.size(); i++) {
            colors.add(new int[]{set.getColor(i)});
            labels.add(entries.get(i).getLabel());
        }
        RectF area = contentArea();
        area.left += dp(extraLeft);
        area.top += dp(extraTop);
        area.right -= dp(extraRight);
        area.bottom -= dp(extraBottom);
        area = drawDecorations(canvas, area, colors, labels);
        float total = total(entries);
        float shift = set == null ? 0f : dp(set.getSelectionShift());
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2f - shift;
        if (entries.isEmpty() || total <= 0f || radius <= 0f) {
            return;
        }

        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            float dx = 0f, dy = 0f;
            if (i == highlighted) {
                double mid = Math.toRadians(angle + sweep / 2f);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            float drawn = sweep > gap ? sweep - gap : sweep;
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(centerX - radius + dx, centerY - radius + dy,
                            centerX + radius + dx, centerY + radius + dy),
                    angle + (sweep - drawn) / 2f, drawn, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }

        // Values (and labels) in the middle of each slice's ring.
        float textRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.65f;
        Paint.FontMetrics fm;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = centerX + (float) Math.cos(mid) * textRadius;
            float y = centerY + (float) Math.sin(mid) * textRadius;
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value) : formatNumber(value);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(data.getValueTextSize()));
            textPaint.setColor(data.getValueTextColor());
            canvas.drawText(text, x, y, textPaint);
            if (drawEntryLabels && e.getLabel() != null) {
                fm = textPaint.getFontMetrics();
                float below = y + fm.descent;
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), x, below - textPaint.getFontMetrics().ascent, textPaint);
            }
        }
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastAngle = angleAt(x, y);
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                float now = angleAt(x, y);
                if (dragged && rotationEnabled) {
                    rotationAngle += now - lastAngle;
                    invalidate();
                }
                lastAngle = now;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    tap(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        if (!highlightPerTapEnabled) {
            return;
        }
        List<PieEntry> entries = entries();
        float total = total(entries);
        int index = -1;
        if (total > 0f && Math.hypot(x - centerX, y - centerY) <= radius) {
            float at = ((angleAt(x, y) - rotationAngle) % 360f + 360f) % 360f;
            float start = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
                if (at >= start && at < start + sweep) {
                    index = i;
                    break;
                }
                start += sweep;
            }
        }
        if (index == -1 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (selectionListener != null) {
            PieEntry e = entries.get(index);
            selectionListener.onValueSelected(e, new Highlight(index, e.getValue()));
        }
    }
}
