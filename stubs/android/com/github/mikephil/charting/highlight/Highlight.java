// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.highlight;

/** A selected value: its x (for a pie, the slice index) and its y. */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
