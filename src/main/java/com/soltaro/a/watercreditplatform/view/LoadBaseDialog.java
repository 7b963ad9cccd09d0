/*
 * Builds the loading dialog's view in code. The constructor sets window options that must be fixed
 * before any content exists. onCreate assembles a vertical panel with a spinner over a caption,
 * and makes the window background transparent so only the panel's rounded shape shows.
 */
package com.soltaro.a.watercreditplatform.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog shown while a request runs: a spinner and "加载中..." on a dark rounded
 * panel. Use show() and dismiss(); a tap outside does not close it, the back key does.
 */
public class LoadBaseDialog extends Dialog {

    public LoadBaseDialog(Context context) {
        super(context);
        // Window features have to be requested before a content view is set, which is why this
        // runs in the constructor and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels: 20dp is 60px at density 3.
        int padding = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 204 of 255 makes the panel about 80% opaque black.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setPadding(0, (int) (10 * density), 0, 0);
        panel.addView(message);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
