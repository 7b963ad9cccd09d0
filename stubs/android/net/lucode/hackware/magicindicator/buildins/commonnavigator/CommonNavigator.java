// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) CommonNavigator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of the adapter's title views with its indicator drawn over them.
 * The selected page's title is marked selected; while the pager scrolls the indicator moves
 * between titles and the row scrolls so the current title sits at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private float scrollPivotX = 0.5f;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    /** Called by MagicIndicator.setNavigator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        titleContainer = null;
        indicator = null;
        titleBounds.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        markSelected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            // Only each title view's outer bounds are passed; the library's position data also
            // carries the bounds of each title's content.
            indicator.onPositionDataProvide(titleBounds);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            // The titles get no onEnter or onLeave calls while the pager scrolls, unlike in the
            // library, so they can only show a change when a page is selected.
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        selected = position;
        // Only the title views hear of the new selection; the library also passes it to the
        // indicator's onPageSelected.
        markSelected();
    }

    private void markSelected() {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View title = titleContainer.getChildAt(i);
            if (title instanceof IPagerTitleView) {
                if (i == selected) {
                    ((IPagerTitleView) title).onSelected(i, count);
                } else {
                    ((IPagerTitleView) title).onDeselected(i, count);
                }
            }
        }
    }

    private void scrollToCurrent() {
        if (scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        int from = Math.min(Math.max(scrollPosition, 0), titleBounds.size() - 1);
        int to = Math.min(from + 1, titleBounds.size() - 1);
        float center = titleBounds.get(from).centerX()
                + (titleBounds.get(to).centerX() - titleBounds.get(from).centerX()) * scrollOffset;
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
