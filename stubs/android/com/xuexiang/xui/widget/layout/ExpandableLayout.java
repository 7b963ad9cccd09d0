// Stand-in for XUI (com.xuexiang.xui) ExpandableLayout, written from the app's calls.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A section that is collapsed (state 0, hidden) or expanded (state 3, shown); toggle() switches
 * between the two. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int COLLAPSED = 0;
    private static final int EXPANDED = 3;

    private int state = COLLAPSED;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public int getState() {
        return state;
    }

    public void toggle() {
        // Switches at once here; the library animates through states 1 and 2.
        state = state == COLLAPSED ? EXPANDED : COLLAPSED;
        setVisibility(state == EXPANDED ? VISIBLE : GONE);
    }
}
