/*
 * Fills project search rows from ProjectSearchBean.DataBean items and reuses row views through a
 * holder stored in the view tag. getView writes the row number taken from the item's RN and the
 * project name. It then writes the category and status, each with a fixed Chinese prefix.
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
import com.soltaro.a.watercreditplatform.bean.ProjectSearchBean;

import java.util.List;

public class ProjectSearchAdapter extends MyBaseAdapter<ProjectSearchBean.DataBean> {
    public ProjectSearchAdapter(Context context, List<ProjectSearchBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated from list_projectsearch_item and tagged with their holder; reused
        // rows read the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_projectsearch_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectSearchBean.DataBean dataModle = getItem(position);
        // RN goes through String.valueOf, so the number shown comes from the item, not from the
        // list position. It is written only when that string form is non-empty.
        if (!TextUtils.isEmpty(String.valueOf(dataModle.getRN()))) {
            holder.tvRN.setText("" + String.valueOf(dataModle.getRN()));
        }
        if (!TextUtils.isEmpty(dataModle.getPRJNM())) {
            holder.tvPRJNM.setText(dataModle.getPRJNM());
        } else {
            holder.tvPRJNM.setText("");
        }
        if (!TextUtils.isEmpty(dataModle.getJTEXT())) {
            // Category and status get fixed prefixes; empty values clear the text on recycled rows.
            holder.tvJTEXT.setText("类别：" + dataModle.getJTEXT());
        } else {
            holder.tvJTEXT.setText("");
        }
        if (!TextUtils.isEmpty(dataModle.getSTEXT())) {
            holder.tvSTEXT.setText("状态：" + dataModle.getSTEXT());
        } else {
            holder.tvSTEXT.setText("");
        }
        return convertView;
    }

    /**
     * The constructor binds all four fields, so the holder must wrap a view from
     * list_projectsearch_item.
     */
    public class ViewHolder {
        @BindView(R.id.tv_projectSearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_projectSearch_PRJNM)
        TextView tvPRJNM;
        @BindView(R.id.tv_projectSearch_JTEXT)
        TextView tvJTEXT;
        @BindView(R.id.tv_projectSearch_STEXT)
        TextView tvSTEXT;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
