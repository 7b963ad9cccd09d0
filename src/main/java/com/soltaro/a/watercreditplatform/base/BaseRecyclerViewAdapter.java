package com.soltaro.a.watercreditplatform.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with optional header views above the items.
 * Subclasses give the row layout (getItemLayoutId) and fill a row (onBind, with the item's
 * position in the list, headers not counted). The list passed in is used as it is, so changes to
 * it show after notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Header types count up from here. onCreateViewHolder takes any type at or above it as a
     * header, so getItemLayoutId only ever gets TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 100000;

    protected final Context mContext;
    protected List<T> mDatas;
    private final List<View> headerViews = new ArrayList<>();
    /**
     * One view type per header view, never reused, so a recycled holder of a removed header is
     * never bound in place of a new one.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    private int nextHeaderType = TYPE_HEADER;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> datas) {
        mContext = context;
        // A null list is replaced by an empty one owned by this adapter, and later changes go to
        // that list.
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBind(BaseRecyclerViewHolder holder, int position, T item);

    /**
     * Adds a view above the items, after the headers added before.
     */
    public void addHeaderView(View view) {
        // A header without layout params gets the full width and its own height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        headerTypes.add(nextHeaderType++);
        // The new header sits at position size - 1, just above the first item.
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderCount() {
        return headerViews.size();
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            // The header is found by its type because no position is passed here. The holder wraps
            // the header view itself rather than an inflated copy.
            return new BaseRecyclerViewHolder(mContext, headerViews.get(headerTypes.indexOf(viewType)));
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new BaseRecyclerViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerViews.size()) {
            // Header views are filled by whoever added them, so there is nothing to bind.
            return;
        }
        // Example: with 2 headers, adapter position 5 is list item 3.
        int dataPosition = position - headerViews.size();
        onBind((BaseRecyclerViewHolder) holder, dataPosition, mDatas.get(dataPosition));
    }

    @Override
    public int getItemCount() {
        // Headers come first, then the items.
        return headerViews.size() + mDatas.size();
    }
}
