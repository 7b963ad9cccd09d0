/*
 * Lists records one per row: a 1-based row number, NAME, TITLE, a partly masked ID number and the
 * NX value, the last two with Chinese labels. getView takes a recycled row's ViewHolder from its
 * tag, or inflates list_unittech_item and binds a new one. It then fills each text view and clears
 * any view whose value is absent.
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
import com.soltaro.a.watercreditplatform.bean.UnitTechBean;

import java.util.List;

public class UnitTechAdapter extends MyBaseAdapter<UnitTechBean.DataBean> {
    public UnitTechAdapter(Context context, List<UnitTechBean.DataBean> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_unittech_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnitTechBean.DataBean bean = getItem(position);
        // Position 0 shows "1" and position 9 shows "10".
        holder.tvRN.setText(String.valueOf(position+1));
        if (!TextUtils.isEmpty(bean.getNAME())) {
            holder.tvNAME.setText(bean.getNAME());
        } else {
            holder.tvNAME.setText("");
        }
        if (!TextUtils.isEmpty(bean.getTITLE())) {
            holder.tvTITLE.setText(bean.getTITLE());
        } else {
            holder.tvTITLE.setText("");
        }
        // An ID of fewer than 11 characters is cleared like an empty one. An 18-character ID keeps
        // its first 3 and last 7 characters, with 8 asterisks in between.
        if (bean.getIDENTITYID() != null && bean.getIDENTITYID().length() >= 11) {
            // mask the middle digits of the ID number
            String type = bean.getIDENTITYID().substring(0,3) + "********" + bean.getIDENTITYID().substring(11);
            holder.tvIDENTITYID.setText("身份证号："+type.toString());
        } else {
            holder.tvIDENTITYID.setText("");
        }
        if (!TextUtils.isEmpty(bean.getNX())) {
            // The label appears only with a value; an empty NX leaves the view blank.
            holder.tvNX.setText("从事本行业起始年限："+bean.getNX());
        } else {
            holder.tvNX.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_unitTech_RN)
        TextView tvRN;
        @BindView(R.id.tv_unitTech_name)
        TextView tvNAME;
        @BindView(R.id.tv_unitTech_post)
        TextView tvTITLE;
        @BindView(R.id.tv_unitTech_identity)
        TextView tvIDENTITYID;
        @BindView(R.id.tv_unitTech_year)
        TextView tvNX;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
