/*
 * Builds a horizontal row of a star icon and a number in code. liked and count hold the state, and
 * show redraws both from them. A click on the row runs toggle, which flips liked, moves the count
 * and then notifies the listener.
 */
package com.soltaro.a.watercreditplatform.view.iconcountview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Like button with its count: an icon and the number beside it. A tap toggles the liked state,
 * moves the count by one and tells the listener the new state.
 */
public class IconCountView extends LinearLayout {

    public interface OnSelectedStateChangedListener {
        void select(boolean isSelected);
    }

    private final ImageView iconView;
    private final TextView countView;
    private long count;
    /**
     * Starts false; setCount changes only the number, never this flag.
     */
    private boolean liked;
    private OnSelectedStateChangedListener listener;

    public IconCountView(Context context) {
        this(context, null);
    }

    public IconCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(context);
        // Leaves a 4dp gap between the icon and the number.
        countView.setPadding((int) (4 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> toggle());
        show();
    }

    public void setCount(long count) {
        this.count = count;
        show();
    }

    public long getCount() {
        return count;
    }

    public void setOnStateChangedListener(OnSelectedStateChangedListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        liked = !liked;
        // Liking adds one and unliking subtracts one, clamped at zero. From 0, a like gives 1 and
        // an unlike returns it to 0; after setCount(0) while liked, an unlike stays at 0.
        count = Math.max(0, count + (liked ? 1 : -1));
        show();
        if (listener != null) {
            // The listener is told only after the view already shows the new state.
            listener.select(liked);
        }
    }

    private void show() {
        iconView.setImageResource(liked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        countView.setText(String.valueOf(count));
    }
}
