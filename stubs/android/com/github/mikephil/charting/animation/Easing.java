// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /** Starts slowly: progress t is drawn as t * t. */
        EaseInQuad
    }
}
