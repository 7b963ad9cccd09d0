// Stand-in for the China map view library (com.aiceking.chinamap), written from the app's calls.
package com.aiceking.chinamap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aiceking.chinamap.model.ChinaMapModel;

import java.util.Collections;
import java.util.List;

/**
 * The map drawn plainly: each province of the model is a cell of a grid (COLUMNS wide), filled
 * with its model colour and labelled with its name. A tap on a cell calls the province listener
 * with that name.
 */
public class ChinaMapView extends View {
    private static final int COLUMNS = 5;

    public interface onProvinceClickLisener {
        void onChose(String provincename);
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChinaMapModel map;
    private List<String> names = Collections.emptyList();
    private onProvinceClickLisener listener;

    public ChinaMapView(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.BLACK);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.BLACK);
    }

    public void setMap(ChinaMapModel map) {
        this.map = map;
        this.names = map == null ? Collections.emptyList() : map.getProvinceNames();
        requestLayout();
        invalidate();
    }

    /** Redraws the provinces with the colours now in the model. */
    public void chingeMapColors() {
        invalidate();
    }

    public void setOnChoseProvince(onProvinceClickLisener listener) {
        this.listener = listener;
    }

    private int rows() {
        return (names.size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        int wanted = getPaddingTop() + getPaddingBottom() + Math.round(rows() * 40 * density);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    private float cellHeight() {
        int rows = rows();
        return rows == 0 ? 0f : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = cellWidth();
        float h = cellHeight();
        float gap = getResources().getDisplayMetrics().density;
        text.setTextSize(Math.min(h * 0.4f, 12 * getResources().getDisplayMetrics().scaledDensity));
        Paint.FontMetrics fm = text.getFontMetrics();
        for (int i = 0; i < names.size(); i++) {
            float left = getPaddingLeft() + (i % COLUMNS) * w;
            float top = getPaddingTop() + (i / COLUMNS) * h;
            fill.setColor(map.getColor(names.get(i)));
            canvas.drawRect(left + gap, top + gap, left + w - gap, top + h - gap, fill);
            canvas.drawText(names.get(i), left + w / 2f, top + h / 2f - (fm.ascent + fm.descent) / 2f, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float w = cellWidth();
            float h = cellHeight();
            if (w > 0 && h > 0) {
                int column = (int) ((event.getX() - getPaddingLeft()) / w);
                int row = (int) ((event.getY() - getPaddingTop()) / h);
                int index = row * COLUMNS + column;
                if (column >= 0 && column < COLUMNS && row >= 0 && index < names.size()
                        && event.getX() >= getPaddingLeft() && event.getY() >= getPaddingTop()) {
                    if (listener != null) {
                        listener.onChose(names.get(index));
                    }
                }
            }
        }
        return true;
    }
}
