/*
 * Fills the rows of a list with performance records, one ManPerformanceBean.DataBean per row.
 * getView inflates list_manachievesearch_item only when no recycled view is offered, keeps a
 * ViewHolder in the view's tag, and on reuse takes the holder back from the tag instead of looking
 * the views up again. It then writes each field behind a Chinese label and shows the identity
 * number masked.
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
import com.soltaro.a.watercreditplatform.bean.ManPerformanceBean;

import java.util.List;

public class AchieveSearchAdapter extends MyBaseAdapter<ManPerformanceBean.DataBean> {
    public AchieveSearchAdapter(Context context, List<ManPerformanceBean.DataBean> data) {
        super(context, data);
    }

    /**
     * Holds the six TextViews of one row; ButterKnife.bind fills its annotated fields from the row
     * view passed in, so a holder is valid only for the view it was built with.
     */
    public class ViewHolder {
        @BindView(R.id.tv_manAchieveSearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_manAchieveSearch_company)
        TextView tvPRJNM;
        @BindView(R.id.tv_manAchieveSearch_class)
        TextView tvJTEXT;
        @BindView(R.id.tv_manAchieveSearch_state)
        TextView tvSTEXT;
        @BindView(R.id.tv_manAchieveSearch_name)
        TextView tvENAME;
        @BindView(R.id.tv_manAchieveSearch_Idnum)
        TextView tvIDENTITYID;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_manachievesearch_item, parent, false);
            holder=new ViewHolder(view);
            // The else branch reads this tag back, so every view this adapter hands out carries
            // its holder.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Empty fields are cleared, so a recycled row does not keep the text of an earlier
        // item when a field is empty.
        ManPerformanceBean.DataBean bean = getItem(position);
        //行号
        if (!TextUtils.isEmpty(String.valueOf(bean.getRN())))
            holder.tvRN.setText(String.valueOf(bean.getRN()));
        //项目名称
        if (!TextUtils.isEmpty(bean.getPRJNM()))
            holder.tvPRJNM.setText(bean.getPRJNM());
        else
            holder.tvPRJNM.setText("");
        //类别
        if (!TextUtils.isEmpty(bean.getJTEXT()))
            holder.tvJTEXT.setText("类别：" + bean.getJTEXT());
        else
            holder.tvJTEXT.setText("");
        //状态
        if (!TextUtils.isEmpty(bean.getSTEXT())) {
            holder.tvSTEXT.setText("状态："+bean.getSTEXT());
        } else {
            holder.tvSTEXT.setText("");
        }
        if (!TextUtils.isEmpty(bean.getENAME()))
            holder.tvENAME.setText("姓名：" + bean.getENAME());
        else
            holder.tvENAME.setText("");
        // The null test comes first so length() is never called on a null ID; an ID of exactly 11
        // characters yields its first three characters plus eight asterisks and nothing after
        // them.
        if (bean.getIDENTITYID() != null && bean.getIDENTITYID().length() >= 11){
            // Keeps the first three characters and everything from index 11 on, with eight
            // asterisks in between; for an 18-character ID, 3 + 8 + 7 characters are shown. Values
            // shorter than 11 characters are cleared like empty ones.
            String s=bean.getIDENTITYID().substring(0,3)+"********"+bean.getIDENTITYID().substring(11);
            holder.tvIDENTITYID.setText("身份证号："+s.toString());//隐藏部分信息。
        } else {
            holder.tvIDENTITYID.setText("");
        }
        return view;
    }


}
