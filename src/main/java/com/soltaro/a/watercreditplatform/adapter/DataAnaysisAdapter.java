/*
 * Binds a list of strings to a BaseQuickAdapter list, writing each string into the text_infoOpen_A
 * view of its row.
 */
package com.soltaro.a.watercreditplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;

import java.util.List;

public class DataAnaysisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DataAnaysisAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    /**
     * The no-argument form fixes the row layout to item_one_top and passes no data list to the
     * base adapter.
     */
    public DataAnaysisAdapter() {
        super(R.layout.item_one_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.text_infoOpen_A,item);

    }
}
