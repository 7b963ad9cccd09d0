/*
 * Fills the answer-sheet grid: each cell shows its question number and is styled by the answer
 * state stored in its DBAnswerSheetBean.
 */
package com.soltaro.peixun.peixun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;

import java.util.List;

public class QustionChoiceAdapter extends BaseQuickAdapter<DBAnswerSheetBean,BaseViewHolder>{

    Context mContext;
    public QustionChoiceAdapter(Context context, List<DBAnswerSheetBean> data) {
        super(R.layout.item_question_choice_top, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DBAnswerSheetBean item) {
        // Numbers start at 1 from the layout position, e.g. the item at position 0 shows "1".
        viewHolder.setText(R.id.tv_question_choice, viewHolder.getLayoutPosition()+1 + "");
        TextView textView = viewHolder.getView(R.id.tv_question_choice);
        // State 0 gets dark text on the plain sheet background, 1 gets white text on the
        // right-answer shape and 2 gets white text on the wrong-answer shape. Any other value sets
        // nothing, so a recycled cell keeps its earlier style.
        switch (item.getStateId()){
            case 0:
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textView.setBackground(mContext.getDrawable(R.drawable.btn_shape_sheet));
                break;
            case 1:
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getDrawable(R.drawable.btn_shape_sheet_right));
                break;
            case 2:
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getDrawable(R.drawable.btn_shape_sheet_wrong));
                break;
        }
    }
}
