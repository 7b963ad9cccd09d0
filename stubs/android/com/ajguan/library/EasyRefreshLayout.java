// Stand-in for EasyRefreshLayout (com.ajguan.library), written from the app's calls.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one content view. Pulling the content down from its top past the trigger distance and
 * letting go starts a refresh (onRefreshing); pulling it up at its end, or a RecyclerView content
 * scrolling to its end, starts a load-more (onLoadMore). refreshComplete / loadMoreComplete end
 * those states; loadNothing stops further load-mores until a refresh completes.
 */
public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final int touchSlop;
    private final int triggerDistance;
    private final TextView header;
    private final TextView footer;
    private View content;
    private float downY;
    private int dragging; // 0 none, 1 down (refresh), -1 up (load more)
    private float offset;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = makeLabel(context, Gravity.TOP);
        footer = makeLabel(context, Gravity.BOTTOM);
    }

    private TextView makeLabel(Context context, int gravity) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity);
        addView(label, lp);
        return label;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && header != null && footer != null && child != header && child != footer) {
            setContent(child);
        }
    }

    private void setContent(View child) {
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void refreshComplete() {
        refreshing = false;
        loadMoreEnabled = true;
        header.setVisibility(GONE);
        moveContent(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
        moveContent(0);
    }

    /** No more to load: load-more is not started again until a refresh completes. */
    public void loadNothing() {
        loadMoreEnabled = false;
        loadMoreComplete();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            // Also takes the gesture when no child did, so an empty content can be pulled.
            return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = (ev.getY() - downY) / 2;
                moveContent(dragging > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                if (dragging > 0) {
                    header.setVisibility(VISIBLE);
                    header.setText(offset >= triggerDistance ? "释放刷新" : "下拉刷新");
                } else {
                    footer.setVisibility(VISIBLE);
                    footer.setText(-offset >= triggerDistance ? "释放加载更多" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) >= triggerDistance;
                int direction = dragging;
                dragging = 0;
                header.setVisibility(GONE);
                footer.setVisibility(GONE);
                moveContent(0);
                if (reached && direction > 0) {
                    startRefresh();
                } else if (reached) {
                    startLoadMore();
                }
                break;
        }
        return true;
    }

    /** Notes where a gesture starts and whether it has become a pull; true once it has. */
    private boolean track(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && loadMoreEnabled && !content.canScrollVertically(1)) {
                    dragging = -1;
                }
                break;
        }
        return dragging != 0;
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.setText("正在刷新…");
        moveContent(triggerDistance);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore || !loadMoreEnabled) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        footer.setText("正在加载…");
        moveContent(-triggerDistance);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    private void moveContent(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
    }
}
