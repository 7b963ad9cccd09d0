package com.soltaro.a.watercreditplatform.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's name for the expandable menu button of the book reader; it is the library's button. */
public class AllAngleExpandableButton extends com.fangxu.allangleexpandablebutton.AllAngleExpandableButton {

    public AllAngleExpandableButton(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from a layout, which passes the XML attributes to the library button.
     */
    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
