package com.soltaro.peixun.peixun.widget;

import android.content.Context;

/**
 * The training module's name for the app's loading dialog
 * (com.soltaro.a.watercreditplatform.view.LoadBaseDialog).
 */
public class LoadBaseDialog extends com.soltaro.a.watercreditplatform.view.LoadBaseDialog {

    /**
     * Needs only a context.
     */
    public LoadBaseDialog(Context context) {
        super(context);
    }
}
