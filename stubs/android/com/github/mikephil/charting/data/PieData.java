// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** A pie's slices and how their values are written on them (text size in dp). */
public class PieData {
    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
