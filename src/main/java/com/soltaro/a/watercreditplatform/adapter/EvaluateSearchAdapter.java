/*
 * Builds one list row per evaluation search result. getView inflates list_evaluatesearch_item only
 * when no view is offered for reuse and keeps the row's ViewHolder in the view tag. It then writes
 * the item's fields into the holder's six TextViews. The name is shown bare, while class, result,
 * evaluation year and validity time each get a fixed label in front.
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
import com.soltaro.a.watercreditplatform.bean.EvaluateSearchBean;

import java.util.List;

public class EvaluateSearchAdapter extends MyBaseAdapter<EvaluateSearchBean.DataBean> {
    public EvaluateSearchAdapter(Context context, List<EvaluateSearchBean.DataBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // A recycled row already carries its holder as its tag, so inflation and view lookup
        // happen once per row view. The tag must hold a ViewHolder of this class, or the cast
        // below fails.
        if (view == null) {
            view = inflater.inflate(R.layout.list_evaluatesearch_item, viewGroup, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        EvaluateSearchBean.DataBean mData = getItem(i);
        if (!TextUtils.isEmpty(String.valueOf(mData.getRN()))) {
            mViewHolder.tvRN.setText(String.valueOf(mData.getRN()));
        }
        // Each field is written when non-empty and cleared otherwise, so a recycled row shows
        // nothing from the previous item.
        if (!TextUtils.isEmpty(mData.getUNITNAME())) {
            mViewHolder.tvPRJNM.setText(mData.getUNITNAME());
        } else {
            mViewHolder.tvPRJNM.setText("");
        }

        if (!TextUtils.isEmpty(mData.getJTEXT())) {
            // Labelled fields join a fixed prefix and the raw value; for example a JTEXT of "A" is
            // shown as 类别：A.
            mViewHolder.tvJTEXT.setText("类别：" + mData.getJTEXT());
        } else {
            mViewHolder.tvJTEXT.setText("");
        }

        if (!TextUtils.isEmpty(mData.getRESULT())) {
            mViewHolder.tvRESULT.setText("结果：" + mData.getRESULT());
        } else {
            mViewHolder.tvRESULT.setText("");
        }

        if (!TextUtils.isEmpty(mData.getYEAR())) {
            mViewHolder.tvYEAR.setText("评价年度：" + mData.getYEAR());
        } else {
            mViewHolder.tvYEAR.setText("");
        }

        if (!TextUtils.isEmpty(mData.getVTIME())) {
            mViewHolder.tvVTIME.setText("有效期：" + mData.getVTIME());
        } else {
            mViewHolder.tvVTIME.setText("");
        }
        return view;
    }


    /**
     * Holds the six TextViews of one row. The constructor binds them through ButterKnife, which
     * fills these fields through the matching ViewBinding class.
     */
    public class ViewHolder {
        @BindView(R.id.tv_evaluateSearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_evaluateSearch_name)
        TextView tvPRJNM;
        @BindView(R.id.tv_evaluateSearch_class)
        TextView tvJTEXT;
        @BindView(R.id.tv_evaluateSearch_result)
        TextView tvRESULT;
        @BindView(R.id.tv_evaluateSearch_evaluate)
        TextView tvYEAR;
        @BindView(R.id.tv_evaluateSearch_time)
        TextView tvVTIME;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
