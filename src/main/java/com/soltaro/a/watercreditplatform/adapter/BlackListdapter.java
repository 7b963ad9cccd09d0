/*
 * Shows blacklist query results, one BlackListBean.DataBean per list row. getView reuses the
 * offered row view and its tagged ViewHolder when there is one; otherwise it inflates
 * list_blacklist_item and tags a new holder. It then writes the row number, the unit name with
 * surrounding whitespace trimmed, the basis document and the expiry time, each non-empty value
 * behind a Chinese label.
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
import com.soltaro.a.watercreditplatform.bean.BlackListBean;

import java.util.List;

/***
 *
 * 黑名单查询结果适配器
 */
public class BlackListdapter extends MyBaseAdapter<BlackListBean.DataBean> {
    public BlackListdapter(Context context, List<BlackListBean.DataBean> data) {
        super(context, data);
    }

    /**
     * Binds the four TextViews of one row; the holder is created once per inflated view and kept
     * in that view's tag.
     */
    public class ViewHolder {
        @BindView(R.id.tv_blacklist_RN)
        TextView tvRN;
        @BindView(R.id.tv_blacklist_uname)
        TextView tvName;
        @BindView(R.id.tv_blacklist_gist)
        TextView tvGsit;
        @BindView(R.id.tv_blacklist_time)
        TextView ivTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_blacklist_item, parent, false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            // Taking the tagged holder avoids looking up the four views again on every bind of a
            // recycled row.
            holder = (ViewHolder) view.getTag();
        }
        // Empty fields clear the previous text on a recycled row, so no stale text is
        // shown.
        BlackListBean.DataBean bean = getItem(position);
        //行号
        if (!TextUtils.isEmpty(String.valueOf(bean.getRN())))
            holder.tvRN.setText(String.valueOf(bean.getRN()));
        //单位名称
        if (!TextUtils.isEmpty(bean.getUNITNAME()))
            holder.tvName.setText("单位："+bean.getUNITNAME().trim());
        else
            holder.tvName.setText("");
        //文件依据
        if (!TextUtils.isEmpty(bean.getTEXTID()))
            holder.tvGsit.setText("文件依据："+bean.getTEXTID());
        else
            holder.tvGsit.setText("");
        //有效期至
        if (!TextUtils.isEmpty(bean.getVTIME()))
            holder.ivTime.setText("有效期至："+bean.getVTIME());
        else
            holder.ivTime.setText("");
        return view;
    }


}
