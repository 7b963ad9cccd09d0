/*
 * Adapts red-list entries to list rows and reuses views through a holder kept in the view tag.
 * getView writes the RN number, then the unit name, application category, rating and validity
 * date, each with its own Chinese prefix. The unit name is trimmed before the prefix is added. Any
 * field whose check fails gets empty text, so a reused row shows nothing left over from another
 * entry.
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
import com.soltaro.a.watercreditplatform.bean.RedListBean;

import java.util.List;

public class RedListdapter extends MyBaseAdapter<RedListBean.DataBean> {
    public RedListdapter(Context context, List<RedListBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated from list_redlist_item and its holder stored as the tag only when no
        // view is offered for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_redlist_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedListBean.DataBean dataModle = getItem(position);
        // RN is shown through String.valueOf, so the number comes from the item and not from the
        // list position.
        if (!TextUtils.isEmpty(String.valueOf(dataModle.getRN()))) {
            holder.tvRN.setText(String.valueOf(dataModle.getRN()));
        }
        if (!TextUtils.isEmpty(dataModle.getUNITNAME())) {
            holder.tvName.setText("单位：" + dataModle.getUNITNAME().trim());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(dataModle.getJTEXT())) {
            holder.tvGsit.setText("申请类别：" + dataModle.getJTEXT());
        } else {
            holder.tvGsit.setText("");
        }
        if (!TextUtils.isEmpty(dataModle.getVTIME())) {
            holder.ivGrade.setText("评价等级：" + dataModle.getRESULT());
        } else {
            holder.ivGrade.setText("");
        }
        if (!TextUtils.isEmpty(dataModle.getVTIME())) {
            holder.ivTime.setText("有效期至：" + dataModle.getVTIME());
        } else {
            holder.ivTime.setText("");
        }

        return convertView;
    }

    /**
     * The constructor binds all five fields, so the holder must wrap a list_redlist_item view.
     */
    public class ViewHolder {
        @BindView(R.id.tv_redlist_RN)
        TextView tvRN;
        @BindView(R.id.tv_redlist_uname)
        TextView tvName;
        @BindView(R.id.tv_redlist_class)
        TextView tvGsit;
        @BindView(R.id.tv_redlist_grade)
        TextView ivGrade;
        @BindView(R.id.tv_redlist_time)
        TextView ivTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
