// Stand-in for XUI (com.xuexiang.xui) ButtonView, written from the app's calls.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A clickable, centred text button; the app styles it (text appearance, background, colour). */
public class ButtonView extends AppCompatTextView {

    public ButtonView(Context context) {
        this(context, null);
        setGravity(Gravity.CENTER);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
