package com.soltaro.a.watercreditplatform.newBase;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.soltaro.a.watercreditplatform.event.EventFragment;

/**
 * A paged list page: a RecyclerView in a SmartRefreshLayout, with a loading, an empty and an error
 * view in its place.
 * <ul>
 * <li>When the view is made, initAdapter(null) gives the adapter and loadData(adapter) loads the
 * first page.</li>
 * <li>Pull down: listonRefresh(...), then the adapter's items are cleared (headers stay) and
 * loadData(adapter) runs again.</li>
 * <li>Pull up: listOnLoadMore(...), then loadData(adapter).</li>
 * <li>The subclass reports the result with showContent(), showEmpty(), showError(retry) or
 * setNomoreData(true); each of these ends the running refresh or load-more.</li>
 * </ul>
 */
public abstract class ListBaseFragment extends EventFragment {

    private FrameLayout rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar loadingView;
    private TextView emptyView;
    private TextView errorView;
    /**
     * The adapter outlives the view, since onDestroyView keeps it.
     */
    private BaseAdapter adapter;

    protected abstract void listonRefresh(RefreshLayout refreshLayout, RecyclerView recyclerView);

    protected abstract void listOnLoadMore(RefreshLayout refreshLayout, RecyclerView recyclerView);

    protected abstract BaseAdapter initAdapter(BaseAdapter baseAdapter);

    protected abstract void loadData(BaseAdapter baseAdapter);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        rootView = new FrameLayout(context);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setRefreshContent(recyclerView);
        rootView.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        rootView.addView(loadingView, centered());

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        rootView.addView(emptyView, centered());

        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        rootView.addView(errorView, centered());

        // Starts on the list, not the loading view. A subclass calls showLoading() itself if it
        // wants that view.
        showState(refreshLayout);
        return rootView;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first view the field is null, so initAdapter gets null. When the view is made
        // again after onDestroyView, the kept adapter is passed back in.
        adapter = initAdapter(adapter);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // listonRefresh runs before the items are cleared, so it still sees the old list. The
            // first page then loads into the emptied adapter.
            listonRefresh(layout, recyclerView);
            adapter.clearData();
            loadData(adapter);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            listOnLoadMore(layout, recyclerView);
            loadData(adapter);
        });
        // The first page, loaded each time the view is made.
        loadData(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView null tells every show method to do nothing, since a reply may arrive after the
        // view is gone.
        rootView = null;
        refreshLayout = null;
        recyclerView = null;
        loadingView = null;
        emptyView = null;
        errorView = null;
    }

    /**
     * Shows one of the four views and hides the others.
     */
    private void showState(View shown) {
        // All four views must exist, which is why every caller checks rootView first.
        View[] views = {refreshLayout, loadingView, emptyView, errorView};
        for (View v : views) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both are ended, since the caller does not know whether a refresh or a load-more started the
     * load.
     */
    private void finishRunning() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showLoading() {
        if (rootView == null) {
            return;
        }
        // A running refresh or load-more is left going; only the result methods end it.
        showState(loadingView);
    }

    public void showContent() {
        if (rootView == null) {
            return;
        }
        finishRunning();
        showState(refreshLayout);
    }

    public void showEmpty() {
        if (rootView == null) {
            return;
        }
        finishRunning();
        showState(emptyView);
    }

    /**
     * Shows the error view; a tap on it hides it again and runs retry.
     */
    public void showError(View.OnClickListener retry) {
        if (rootView == null) {
            return;
        }
        finishRunning();
        // The listener is replaced on each call, so only the latest retry runs. The list is shown
        // again before the retry starts its load.
        errorView.setOnClickListener(v -> {
            showState(refreshLayout);
            retry.onClick(v);
        });
        showState(errorView);
    }

    /**
     * true: no further page, the load-more ends with the footer saying so; false: pages may follow
     * again (set before reloading from the first page).
     */
    public void setNomoreData(boolean noMore) {
        if (rootView == null) {
            return;
        }
        if (noMore) {
            // A refresh is ended too, since a first page may already be the last one.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Only clears the no-more state. The running refresh or load-more still has to be
            // ended by showContent() or another result call.
            refreshLayout.setNoMoreData(false);
        }
    }
}
