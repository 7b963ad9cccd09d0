// Stand-in for AllAngleExpandableButton (com.fangxu.allangleexpandablebutton), written from the app's calls.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round main button (the first ButtonData) at the bottom right of the view; a tap on it opens
 * or closes the menu, the other buttons stacked above it. A tap on a menu button calls
 * onButtonClicked with its index; the menu stays open until the main button or collapse() closes
 * it. Touches outside the drawn buttons pass through to the views below.
 */
public class AllAngleExpandableButton extends View {
    private static final float BUTTON_DP = 48f;
    private static final float GAP_DP = 8f;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ButtonData> buttons = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;
    private int pressed = -1;

    public AllAngleExpandableButton(Context context) {
        super(context);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setButtonDatas(List<ButtonData> datas) {
        buttons.clear();
        buttons.addAll(datas);
        requestLayout();
        invalidate();
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            invalidate();
            if (listener != null) {
                listener.onCollapse();
            }
        }
    }

    /**
     * The menu opens all at once on the next draw, whereas the library animates its buttons moving
     * out from the main button.
     */
    private void expand() {
        expanded = true;
        invalidate();
        if (listener != null) {
            listener.onExpand();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(1, buttons.size());
        int width = getPaddingLeft() + getPaddingRight() + Math.round(dp(BUTTON_DP));
        int height = getPaddingTop() + getPaddingBottom() + Math.round(count * dp(BUTTON_DP) + (count - 1) * dp(GAP_DP));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Centre y of button i (0 is the main button, at the bottom). */
    private float centerY(int i) {
        float size = dp(BUTTON_DP);
        // Menu buttons sit in a straight column above the main button, whereas the library spreads
        // them along an arc between configurable start and end angles.
        return getHeight() - getPaddingBottom() - size / 2f - i * (size + dp(GAP_DP));
    }

    private float centerX() {
        return getWidth() - getPaddingRight() - dp(BUTTON_DP) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = expanded ? buttons.size() : Math.min(1, buttons.size());
        float radius = dp(BUTTON_DP) / 2f;
        text.setTextSize(dp(13));
        Paint.FontMetrics fm = text.getFontMetrics();
        for (int i = 0; i < shown; i++) {
            ButtonData data = buttons.get(i);
            float cx = centerX();
            float cy = centerY(i);
            fill.setColor(i == pressed ? Color.rgb(0xCC, 0xCC, 0xCC) : (i == 0 ? Color.rgb(0x21, 0x96, 0xF3) : Color.WHITE));
            canvas.drawCircle(cx, cy, radius, fill);
            Drawable icon = data.getIcon();
            if (icon != null) {
                int inner = Math.round(radius - dp(data.getIconPaddingDp()) - dp(6));
                icon.setBounds(Math.round(cx) - inner, Math.round(cy) - inner, Math.round(cx) + inner, Math.round(cy) + inner);
                icon.draw(canvas);
            } else if (data.getText() != null) {
                text.setColor(i == 0 ? Color.WHITE : Color.DKGRAY);
                canvas.drawText(data.getText(), cx, cy - (fm.ascent + fm.descent) / 2f, text);
            }
        }
    }

    /** The index of the shown button under (x, y), or -1. */
    private int buttonAt(float x, float y) {
        int shown = expanded ? buttons.size() : Math.min(1, buttons.size());
        float radius = dp(BUTTON_DP) / 2f;
        for (int i = 0; i < shown; i++) {
            if (Math.hypot(x - centerX(), y - centerY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = buttonAt(event.getX(), event.getY());
                invalidate();
                return pressed != -1;
            case MotionEvent.ACTION_UP:
                int index = pressed;
                pressed = -1;
                invalidate();
                if (index != -1 && index == buttonAt(event.getX(), event.getY())) {
                    if (index == 0) {
                        if (expanded) {
                            collapse();
                        } else {
                            expand();
                        }
                    } else if (listener != null) {
                        listener.onButtonClicked(index);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
