/*
 * Row views are recycled: a row is inflated from the platform's simple_list_item_1 layout only
 * when the ListView has none to reuse. That layout's root is a TextView, so the row can be cast
 * directly to set the province name.
 */
package com.soltaro.a.watercreditplatform.activity.chinamapview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.adapter.MyBaseAdapter;

import java.util.List;

/**
 * A ListView adapter over province names: one line of text per province.
 */
public class provinceAdapter extends MyBaseAdapter<String> {

    public provinceAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
