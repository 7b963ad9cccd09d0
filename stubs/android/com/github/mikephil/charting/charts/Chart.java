// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

/**
 * What the bar and pie charts share: the selection listener, the description, the legend and the
 * grow-in animation (phaseY goes from 0 to 1; the charts draw their values times phaseY).
 */
public abstract class Chart extends View {
    protected OnChartValueSelectedListener selectionListener;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private String description = "";
    private float descriptionTextSize = 8f;
    private ValueAnimator animator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.selectionListener = l;
    }

    /** Text drawn at the bottom right of the chart; empty draws none. */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    /** Size of the description text, in dp. */
    public void setDescriptionTextSize(float size) {
        this.descriptionTextSize = size;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing == Easing.EasingOption.EaseInQuad) {
            animator.setInterpolator(t -> t * t);
        } else {
            animator.setInterpolator(t -> t);
        }
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected static String formatNumber(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    protected float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The view's area inside its padding. */
    protected RectF contentArea() {
        return new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /**
     * Draws the description at the bottom right and the legend (for each entry its colour squares,
     * then its label), and takes the room they use off the given area, which is returned.
     */
    protected RectF drawDecorations(Canvas canvas, RectF area, List<int[]> colors, List<String> labels) {
        if (!description.isEmpty()) {
            textPaint.setTextSize(dp(descriptionTextSize));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, area.right - dp(4), area.bottom - dp(4), textPaint);
            area.bottom -= textHeight(textPaint) + dp(4);
        }
        if (colors.isEmpty()) {
            return area;
        }
        textPaint.setTextSize(dp(10));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float formGap = dp(2);
        float textGap = dp(5);
        float lineHeight = Math.max(form, textHeight(textPaint));
        float[] widths = new float[colors.size()];
        float widest = 0;
        for (int i = 0; i < widths.length; i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            widths[i] = colors.get(i).length * (form + formGap) + textGap + textPaint.measureText(label);
            widest = Math.max(widest, widths[i]);
        }
        // Only RIGHT_OF_CHART_CENTER gets its own placement here, and every other position becomes
        // one row at the bottom left, whereas MPAndroidChart also places the legend above the
        // chart, centred, or at other sides, as its position names say.
        if (legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {
            float ySpace = dp(legend.getYEntrySpace());
            float total = widths.length * lineHeight + (widths.length - 1) * ySpace;
            float x = area.right - widest;
            float y = area.centerY() - total / 2f + dp(legend.getYOffset());
            for (int i = 0; i < widths.length; i++) {
                drawLegendEntry(canvas, x, y, lineHeight, form, formGap, textGap, colors.get(i), labels.get(i));
                y += lineHeight + ySpace;
            }
            if (!legend.isDrawInsideEnabled()) {
                area.right -= widest + dp(8);
            }
        } else {
            float xSpace = dp(legend.getXEntrySpace());
            float x = area.left;
            float y = area.bottom - dp(legend.getYOffset()) - lineHeight;
            for (int i = 0; i < widths.length; i++) {
                drawLegendEntry(canvas, x, y, lineHeight, form, formGap, textGap, colors.get(i), labels.get(i));
                x += widths[i] + xSpace;
            }
            if (!legend.isDrawInsideEnabled()) {
                area.bottom -= lineHeight + dp(legend.getYOffset()) + dp(4);
            }
        }
        return area;
    }

    private void drawLegendEntry(Canvas canvas, float x, float top, float lineHeight, float form,
                                 float formGap, float textGap, int[] colors, String label) {
        float formTop = top + (lineHeight - form) / 2f;
        for (int color : colors) {
            paint.setColor(color);
            canvas.drawRect(x, formTop, x + form, formTop + form, paint);
            x += form + formGap;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + (lineHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.drawText(label == null ? "" : label, x + textGap - formGap, baseline, textPaint);
    }
}
