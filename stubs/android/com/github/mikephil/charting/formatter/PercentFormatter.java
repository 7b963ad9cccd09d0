// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Writes a value that already is a percentage with one decimal and a percent sign. */
public class PercentFormatter {

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
