// Stand-in for AVLoadingIndicatorView (com.wang.avi), written from the app's calls.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A loading mark: three dots across the middle of the view. Shown and hidden by visibility. */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three still grey dots; the library animates its indicator, which this stub never does.
        float radius = Math.min(getWidth() / 10f, getHeight() / 4f);
        float cy = getHeight() / 2f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(getWidth() * i / 4f, cy, radius, paint);
        }
    }
}
