// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/** The bars of a chart, their label, and the colours they take in turn. */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {ColorTemplate.getHoloBlue()};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors;
    }

    /** The colour of bar i: the colours repeat in order. */
    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
