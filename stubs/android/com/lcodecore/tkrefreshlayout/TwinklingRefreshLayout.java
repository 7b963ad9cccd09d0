// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one content view. Pulling the content down from its top reports onPullingDown; letting go
 * past the header height starts a refresh (onRefresh) with the content held one header height
 * down until finishRefreshing. Only pull-down refresh is provided; setEnableLoadmore records the
 * setting.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int headerHeight;
    private final ProgressBar header;
    private View content;
    private RefreshListenerAdapter listener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private float offset;
    private boolean enableLoadmore = true;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && header != null && child != header) {
            content = child;
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Only stored: this stub never reacts to a pull up, whereas the library shows a footer there
     * and calls the listener's onLoadMore.
     */
    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /** Ends the refresh: the content goes back to rest. */
    public void finishRefreshing() {
        refreshing = false;
        header.setVisibility(GONE);
        // The content jumps straight back to rest here, while the library animates it back up.
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(Math.max(0, (ev.getY() - downY) / 2));
                if (listener != null) {
                    listener.onPullingDown(this, offset / headerHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float released = offset / headerHeight;
                boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeight;
                if (listener != null) {
                    listener.onPullDownReleasing(this, released);
                }
                if (refresh) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    // The content is set at header height in one step, with none of the library's
                    // animation.
                    moveContent(headerHeight);
                } else {
                    moveContent(0);
                }
                if (listener != null && released != offset / headerHeight) {
                    listener.onPullDownReleasing(this, offset / headerHeight);
                }
                if (refresh && listener != null) {
                    listener.onRefresh(this);
                }
                break;
        }
        return true;
    }

    /** Notes where a gesture starts and whether it has become a pull down; true once it has. */
    private boolean track(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    private void moveContent(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
    }
}
