/*
 * Fills the rows of a misconduct search list from RowsBean items and reuses row views through a
 * holder kept in each view's tag. getView inflates and tags a new row only when no view is offered
 * for reuse; otherwise it reads the holder back. It then writes a 1-based position number and the
 * name.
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
import com.soltaro.a.watercreditplatform.bean.MisconductSearchBean;

import java.util.List;

public class MisconductSearchAdapter extends MyBaseAdapter<MisconductSearchBean.DataBean.RowsBean> {
    public MisconductSearchAdapter(Context context, List<MisconductSearchBean.DataBean.RowsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_misconductsearch_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MisconductSearchBean.DataBean.RowsBean rowsBean = getItem(position);
        // The number shown comes from the list position, not from the data: position 0 shows "1".
        holder.tvRN.setText(String.valueOf(position + 1));

        // An empty name clears the text, so a recycled view does not show the previous row's name.
        if (!TextUtils.isEmpty(rowsBean.getNAME())) {
            holder.tvPRJNM.setText(rowsBean.getNAME());
        } else {
            holder.tvPRJNM.setText("");
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_misconductSearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_misconductSearch_name)
        TextView tvPRJNM;

        /**
         * Binding fills tvRN and tvPRJNM from the given row view, so the holder must be built from
         * a view inflated with list_misconductsearch_item.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
