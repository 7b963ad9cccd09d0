/*
 * Extends the pull-to-refresh layout with a pull-up trigger. dispatchTouchEvent remembers where
 * each gesture starts, and on release after an upward drag it calls maybeLoad. maybeLoad checks
 * that the content child cannot scroll further down and that nothing is already loading or
 * refreshing. It then sets the loading flag, which adds a spinner footer to a ListView, and calls
 * the listener. The caller ends the cycle with setLoading(false), which removes the footer.
 */
package com.soltaro.a.watercreditplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout with load-more: pulling up at the end of its list (a ListView or a
 * RecyclerView child) calls the OnLoadListener once, and no more until setLoading(false). While
 * loading, a ListView shows a spinner below its last row.
 */
public class MyRefresh extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private final int touchSlop;
    private OnLoadListener onLoadListener;
    /**
     * True from the moment load-more fires until the caller clears it; while true, further pulls
     * do nothing.
     */
    private boolean loading;
    private float downY;
    private View footerView;
    /**
     * Records whether footerView is attached, so repeated setLoading calls neither add it twice
     * nor try to remove it when it is absent.
     */
    private boolean footerShown;

    public MyRefresh(Context context) {
        this(context, null);
    }

    public MyRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        View list = getListView();
        if (list instanceof ListView) {
            ListView listView = (ListView) list;
            if (loading) {
                if (footerView == null) {
                    footerView = new ProgressBar(getContext());
                }
                if (!footerShown) {
                    // Passing false makes the footer unselectable, so a tap on the spinner row is
                    // not an item click.
                    listView.addFooterView(footerView, null, false);
                    footerShown = true;
                }
            } else if (footerShown) {
                listView.removeFooterView(footerView);
                footerShown = false;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Y grows downward, so a finger moving up gives a positive difference; a press at
                // 800 and release at 700 is a 100px pull, which triggers if touchSlop is below
                // that.
                if (downY - event.getY() >= touchSlop) {
                    maybeLoad();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so refresh and scrolling still see the same gesture.
        return super.dispatchTouchEvent(event);
    }

    private void maybeLoad() {
        View list = getListView();
        // canScrollVertically(1) returning false means the list is already at its end.
        if (onLoadListener == null || loading || isRefreshing() || list == null
                || list.canScrollVertically(1)) {
            return;
        }
        setLoading(true);
        onLoadListener.onLoad();
    }

    /**
     * The content child (not the refresh spinner, which SwipeRefreshLayout adds first).
     */
    private View getListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!child.getClass().getName().startsWith("androidx.swiperefreshlayout.")) {
                return child;
            }
        }
        return null;
    }
}
