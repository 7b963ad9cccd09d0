package com.soltaro.a.watercreditplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** What the tests read off a screen: list rows, and the screen it started. */
public final class Screens {

    /** The texts of row i as the screen's adapter draws it, joined by "|". */
    public static String row(ListView list, int i) {
        StringBuilder sb = new StringBuilder();
        // A null convertView makes the adapter build a new row rather than reuse one.
        texts(list.getAdapter().getView(i, null, list), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            // Button and EditText are TextViews too. Every text ends with "|", so texts "A" and
            // "B" give "A|B|".
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                texts(((ViewGroup) v).getChildAt(k), sb);
            }
        }
    }

    public static int count(ListView list) {
        ListAdapter a = list.getAdapter();
        // A list with no adapter counts as 0 rows.
        return a == null ? 0 : a.getCount();
    }

    /** The screen the activity started last, checked to be the expected one. */
    public static Intent next(Activity a, Class<?> expected) {
        // Takes the intent off Robolectric's queue, so a second call sees the one before. It is
        // null if nothing was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
