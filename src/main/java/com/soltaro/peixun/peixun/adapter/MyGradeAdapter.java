package com.soltaro.peixun.peixun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;

import java.util.List;

/**
 * Supplies the grade list to item_mygrade_top. convert binds nothing, so rows show only their
 * layout defaults.
 */
public class MyGradeAdapter extends BaseQuickAdapter<DBAnswerSheetBean,BaseViewHolder> {
    public MyGradeAdapter(List<DBAnswerSheetBean> data) {
        super(R.layout.item_mygrade_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBAnswerSheetBean dbAnswerSheetBean) {

    }
}
