package com.soltaro.a.watercreditplatform.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerViewAdapter; getView finds a view of the row once and keeps it.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    /**
     * Keyed by view id.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is stored as null, but get then returns null, so the lookup runs again
            // on every call.
            views.put(viewId, view);
        }
        return view;
    }
}
