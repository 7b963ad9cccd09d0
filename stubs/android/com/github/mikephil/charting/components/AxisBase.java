// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/** What an axis draws: its line, its grid lines, and where its range starts. */
public class AxisBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float axisMinValue = Float.NaN;

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The start of the range, or NaN when the chart takes it from the data. */
    public float getAxisMinValue() {
        return axisMinValue;
    }
}
