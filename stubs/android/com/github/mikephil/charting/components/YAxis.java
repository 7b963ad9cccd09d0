// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/** An axis of the bar values. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
