/*
 * Builds a SpannableStringBuilder of text in which every non-overlapping occurrence of each key is
 * coloured with the colour at the same index.
 */
package com.soltaro.a.watercreditplatform.uitl.string;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured phrases in a text.
 */
public class StringDesignUtil {

    /**
     * @return text with every occurrence of keys[i] drawn in colors[i]
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String text, String[] keys, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only indexes present in both arrays are used, so extra keys or colours are ignored.
        for (int i = 0; i < keys.length && i < colors.length; i++) {
            String key = keys[i];
            // An empty key is skipped because indexOf("") would keep returning the same position
            // and the loop would never end.
            if (key == null || key.isEmpty()) {
                continue;
            }
            int start = text.indexOf(key);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so overlapping hits are not coloured; for
                // example, "aa" in "aaa" colours only 0..2.
                start = text.indexOf(key, start + key.length());
            }
        }
        return builder;
    }
}
