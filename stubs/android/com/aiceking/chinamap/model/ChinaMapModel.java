// Stand-in for the China map view library (com.aiceking.chinamap), written from the app's calls.
package com.aiceking.chinamap.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The provinces of the map, in drawing order, each with its fill colour. Colouring code (the
 * app's ColorChangeUtil.changeMapColors) sets colours by name with setColor; ChinaMapView draws
 * them after chingeMapColors().
 */
public class ChinaMapModel {
    private final Map<String, Integer> colors = new LinkedHashMap<>();

    /** Adds a province, or gives it a new colour. */
    public void setColor(String provinceName, int color) {
        colors.put(provinceName, color);
    }

    public int getColor(String provinceName) {
        Integer color = colors.get(provinceName);
        return color == null ? 0 : color;
    }

    public List<String> getProvinceNames() {
        return new ArrayList<>(colors.keySet());
    }
}
