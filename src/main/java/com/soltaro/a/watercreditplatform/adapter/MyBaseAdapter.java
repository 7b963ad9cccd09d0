package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses write only getView (with inflater and
 * getItem). The list passed in is the one shown.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount and addAll never see null.
        this.list = list != null ? list : new ArrayList<T>();
    }

    /**
     * Shows the given items: after the current ones (clear false) or in their place (clear true).
     */
    public void addAll(List<T> items, boolean clear) {
        if (clear) {
            list.clear();
        }
        // With null items the list is only cleared when clear is true, and the view is refreshed
        // either way.
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }
}
