/*
 * Shows each NormListBean.DataBean as one row of item_one or of the given layout, writing only its
 * MLNAME into a single text view.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.NormListBean;

import java.util.List;

public class NormListAdapter extends BaseQuickAdapter<NormListBean.DataBean, BaseViewHolder> {

    List<NormListBean.DataBean> dataBeans;

    /**
     * The no-argument constructor leaves dataBeans null. The two-argument constructor keeps a
     * reference to the list it hands to the base class.
     */
    public NormListAdapter() {
        super(R.layout.item_one);
    }

    public NormListAdapter(int layoutResId, List<NormListBean.DataBean> data) {
        super(layoutResId, data);
        this.dataBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormListBean.DataBean item) {

        // An empty name clears the text, so a reused view keeps no old text.
        if (!TextUtils.isEmpty(item.getMLNAME())) {
            helper.setText(R.id.text_infoOpen_A, item.getMLNAME());
        } else {
            helper.setText(R.id.text_infoOpen_A, "");
        }

    }




}
