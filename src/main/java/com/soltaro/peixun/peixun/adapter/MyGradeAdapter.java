/*
 * Binds answer-sheet entries into grade rows: the question text plus a 正确 or 错误 label coloured
 * green or red.
 */
package com.soltaro.peixun.peixun.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;

import java.util.List;

/**
 * Supplies the grade list to item_mygrade_top: each answered question and whether it was right.
 */
public class MyGradeAdapter extends BaseQuickAdapter<DBAnswerSheetBean,BaseViewHolder> {
    public MyGradeAdapter(List<DBAnswerSheetBean> data) {
        super(R.layout.item_mygrade_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBAnswerSheetBean dbAnswerSheetBean) {
        helper.setText(R.id.tv_myGrade_question, dbAnswerSheetBean.getQuestion());
        // stateId 1 = answered right, 2 = answered wrong.
        boolean right = dbAnswerSheetBean.getStateId() == 1;
        // Any stateId other than 1, not only 2, shows 错误 in red; 0, for example, does too.
        helper.setText(R.id.tv_myGrade_state, right ? "正确" : "错误");
        ((TextView) helper.getView(R.id.tv_myGrade_state)).setTextColor(
                mContext.getResources().getColor(right ? R.color.color_green : R.color.color_red));
    }
}
