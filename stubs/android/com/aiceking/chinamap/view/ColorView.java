// Stand-in for the China map view library (com.aiceking.chinamap), written from the app's calls.
package com.aiceking.chinamap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.aiceking.chinamap.model.MycolorArea;

import java.util.Collections;
import java.util.List;

/** The map's colour key: one row per area, a colour square and its text. */
public class ColorView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MycolorArea> list = Collections.emptyList();

    public ColorView(Context context) {
        super(context);
        text.setColor(Color.DKGRAY);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
    }

    public void setList(List<MycolorArea> list) {
        this.list = list == null ? Collections.emptyList() : list;
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        return 18 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        float widest = 0f;
        for (MycolorArea area : list) {
            widest = Math.max(widest, text.measureText(area.getText() == null ? "" : area.getText()));
        }
        int wantedWidth = getPaddingLeft() + getPaddingRight() + Math.round(widest + 18 * density);
        int wantedHeight = getPaddingTop() + getPaddingBottom() + Math.round(list.size() * rowHeight());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float row = rowHeight();
        float square = 12 * density;
        text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = text.getFontMetrics();
        float y = getPaddingTop();
        for (MycolorArea area : list) {
            float left = getPaddingLeft();
            float top = y + (row - square) / 2f;
            fill.setColor(area.getColor());
            canvas.drawRect(left, top, left + square, top + square, fill);
            canvas.drawText(area.getText() == null ? "" : area.getText(), left + square + 6 * density,
                    y + row / 2f - (fm.ascent + fm.descent) / 2f, text);
            y += row;
        }
    }
}
