package com.soltaro.a.watercreditplatform.newBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.newBase.interfaceOnclick.OnAdapterOnclick;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of one row layout over its own item list, with header views above the
 * items. Subclasses fill a row in itemInit and report clicks through iadapterOnclick.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Item rows use 0 and header types count up from here, so any type >= TYPE_HEADER marks a
     * header.
     */
    private static final int TYPE_HEADER = 100000;

    protected final Context mContext;
    protected final int layoutResId;
    protected OnAdapterOnclick iadapterOnclick;
    private final List<T> mData = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    /**
     * One view type per header view, never reused, so a recycled holder of a removed header is
     * never bound in place of a new one.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = TYPE_HEADER;

    public BaseAdapter(int layoutResId, Context context) {
        this.layoutResId = layoutResId;
        this.mContext = context;
    }

    protected abstract void itemInit(BaseViewHolder helper, T item);

    public void setAdapterItemOnclick(OnAdapterOnclick onclick) {
        this.iadapterOnclick = onclick;
    }

    /**
     * @return the live item list (headers not included)
     */
    public List<T> getData() {
        // Changing this list directly skips the notify calls, so the caller must then notify the
        // adapter itself.
        return mData;
    }

    public void addData(T item) {
        mData.add(item);
        // Headers come first. For example, 2 headers and now 3 items put the new item at position
        // 2 + 3 - 1 = 4.
        notifyItemInserted(headerViews.size() + mData.size() - 1);
    }

    /**
     * Removes every item, keeping the headers.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        // Each header gets a fresh type: two headers get 100000 and 100001, and a header added
        // after removeAllHeaderView gets 100002.
        headerTypes.add(nextHeaderType++);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void removeAllHeaderView() {
        if (headerViews.isEmpty()) {
            return;
        }
        headerViews.clear();
        headerTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return headerTypes.get(position);
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            // The type's index in headerTypes finds its view. The holder wraps that view itself,
            // and a view can have only one parent.
            return new BaseViewHolder(headerViews.get(headerTypes.indexOf(viewType)));
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header rows are not bound; they show their view as it was added.
        if (position >= headerViews.size()) {
            itemInit(holder, mData.get(position - headerViews.size()));
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size();
    }
}
