// Stand-in for AllAngleExpandableButton (com.fangxu.allangleexpandablebutton), written from the app's calls.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One round button: an icon (with its padding, dp) or a text. */
public class ButtonData {
    private Drawable icon;
    private float iconPaddingDp;
    private String text;

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData data = new ButtonData();
        data.icon = context.getDrawable(iconResId);
        data.iconPaddingDp = iconPaddingDp;
        return data;
    }

    public static ButtonData buildTextButton(String text) {
        ButtonData data = new ButtonData();
        data.text = text;
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getIconPaddingDp() {
        return iconPaddingDp;
    }

    public String getText() {
        return text;
    }
}
