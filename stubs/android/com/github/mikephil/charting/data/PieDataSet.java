// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The slices of a pie, the gap between slices and how far a selected slice moves out (dp). */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace;
    private float selectionShift = 18f;
    private List<Integer> colors = Collections.singletonList(ColorTemplate.getHoloBlue());

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /**
     * Kept as given here. MPAndroidChart clamps the gap to 0–20 dp.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** The colour of slice i: the colours repeat in order. */
    public int getColor(int i) {
        return colors.get(i % colors.size());
    }
}
