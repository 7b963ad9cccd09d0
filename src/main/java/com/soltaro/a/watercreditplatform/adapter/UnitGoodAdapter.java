/*
 * Fills one list row per award record: a row number, the name, and the award date and issuing
 * body, each with a Chinese label in front. getView takes a recycled row's holder from its tag, or
 * inflates list_unitgood_item and binds a new ViewHolder through ButterKnife. It then writes the
 * record's fields into the holder's views.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.UnitGoodBean;

import java.util.List;

public class UnitGoodAdapter extends MyBaseAdapter<UnitGoodBean.DataBean> {
    public UnitGoodAdapter(Context context, List<UnitGoodBean.DataBean> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so the layout is inflated and
        // its holder is stored as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_unitgood_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnitGoodBean.DataBean bean = getItem(position);
        // Row numbers start at 1: position 0 shows "1".
        holder.tvRN.setText(String.valueOf(position+1));
        // Empty or null values clear the view, so it keeps no text from an earlier row.
        if (!TextUtils.isEmpty(bean.getNAME())) {
            holder.tvNAME.setText(bean.getNAME());
        } else {
            holder.tvNAME.setText("");
        }
        if (!TextUtils.isEmpty(bean.getRTIME())) {
            // The label goes in front of a date only when one is present; an empty date shows
            // nothing rather than a bare label.
            holder.tvRTIME.setText("获奖日期："+bean.getRTIME());
        } else {
            holder.tvRTIME.setText("");
        }
        if (!TextUtils.isEmpty(bean.getORGAN())) {
            holder.tvORGAN.setText("颁发机构："+bean.getORGAN());
        } else {
            holder.tvORGAN.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_Unitgood_RN)
        TextView tvRN;
        @BindView(R.id.tv_Unitgood_name)
        TextView tvNAME;
        @BindView(R.id.tv_unitgood_date)
        TextView tvRTIME;
        @BindView(R.id.tv_unitgood_ORGAN)
        TextView tvORGAN;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
