// Stand-in for XUI (com.xuexiang.xui) StatefulLayout, written from the app's calls.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical layout whose children (from XML) are the content. showLoading/showEmpty/showError
 * hide the content and show a state view in its place; showContent brings the content back.
 */
public class StatefulLayout extends LinearLayout {

    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private LinearLayout stateView;
    private ProgressBar progress;
    private TextView message;
    private Button retry;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showContent() {
        if (stateView == null || stateView.getVisibility() == GONE) {
            return;
        }
        stateView.setVisibility(GONE);
        for (Map.Entry<View, Integer> e : contentVisibility.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        contentVisibility.clear();
    }

    public void showLoading() {
        showState(true, "加载中…", null);
    }

    public void showEmpty() {
        showState(false, "暂无数据", null);
    }

    public void showError(View.OnClickListener onRetry) {
        showState(false, "加载失败", onRetry);
    }

    private void showState(boolean loading, String text, View.OnClickListener onRetry) {
        if (stateView == null) {
            buildStateView();
        }
        if (stateView.getVisibility() == GONE) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != stateView) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        }
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        retry.setVisibility(onRetry != null ? VISIBLE : GONE);
        retry.setOnClickListener(onRetry);
        stateView.setVisibility(VISIBLE);
    }

    private void buildStateView() {
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText("重试");
        stateView.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
