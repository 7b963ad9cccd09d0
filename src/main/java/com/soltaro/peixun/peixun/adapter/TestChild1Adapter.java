/*
 * Shows a list of strings, one per row in text_infoOpen_A.
 */
package com.soltaro.peixun.peixun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;

import java.util.List;

public class TestChild1Adapter extends BaseQuickAdapter<String, BaseViewHolder>{

    /**
     * A layout passed here must contain text_infoOpen_A, since convert writes each string to it.
     */
    public TestChild1Adapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    public TestChild1Adapter() {
        super(R.layout.item_one_top);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_infoOpen_A, item);
    }
}
