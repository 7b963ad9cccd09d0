/*
 * Lists evaluation entries, showing each one's category, result and validity date in a row. Each
 * row is inflated once and then reused, with its ViewHolder kept in the tag. Result and validity
 * are cleared when empty, so a reused row does not keep the previous entry's text.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.UnitEvaluateBean;

import java.util.List;

/**
 * 技术评价
 */

public class UnitEvaluateAdapter extends MyBaseAdapter<UnitEvaluateBean.DataBean> {

    public UnitEvaluateAdapter(Context context, List<UnitEvaluateBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_unitevaluate_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // String.valueOf never returns an empty string, so the category test below always passes
        // and the category line is written with its label on each bind.
        UnitEvaluateBean.DataBean unitEvaluateBean = getItem(position);
        //评价类别
        if (!TextUtils.isEmpty(String.valueOf(unitEvaluateBean.getJTEXT())))
            holder.tvJTEXT.setText("类别："+unitEvaluateBean.getJTEXT());
        //结果
        if (!TextUtils.isEmpty(unitEvaluateBean.getRESULT()))
            holder.tvRESULT.setText("结果："+unitEvaluateBean.getRESULT());
        else
            holder.tvRESULT.setText("");
        //有效期至
        if (!TextUtils.isEmpty(unitEvaluateBean.getVTIME()))
            holder.tvVTIME.setText("有效期至："+unitEvaluateBean.getVTIME());
        else
            holder.tvVTIME.setText("");
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tv_unitevaluate_class)
        TextView tvJTEXT;      //评价类别
        @BindView(R.id.tv_unitevaluate_result)
        TextView tvRESULT;    //结果
        @BindView(R.id.tv_unitevaluate_validation)
        TextView tvVTIME;     //有效期至


        /**
         * ButterKnife.bind fills the three fields by ID through
         * UnitEvaluateAdapter$ViewHolder_ViewBinding, and throws if the row lacks one of them.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
