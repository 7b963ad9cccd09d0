/*
 * Fills a list of per-province rows from EachProvinceEvaluateBean data and highlights one chosen
 * row. setPosition records the selected index and refreshes the list. getView reuses row views
 * through a tagged holder, writes five values into each row and colors the province name red only
 * for the selected index.
 */
package com.soltaro.a.watercreditplatform.activity.chinamapview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.MyBaseAdapter;
import com.soltaro.a.watercreditplatform.bean.EachProvinceEvaluateBean;

import java.util.List;

public class ProvinceAnotherAdapter extends MyBaseAdapter<EachProvinceEvaluateBean.DataBean> {

    /**
     * Selected row index; it starts at 0, so the first row is shown in red until setPosition is
     * called.
     */
    private int position;

    public ProvinceAnotherAdapter(Context ctx, List<EachProvinceEvaluateBean.DataBean> data) {
        super(ctx, data);

    }

    public void setPosition(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Views are looked up only when a row is first inflated; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_province_item, null);
            holder = new ViewHolder();
            holder.province_name = (TextView) convertView.findViewById(R.id.province_name);
            holder.province_elec_rise = (TextView) convertView.findViewById(R.id.province_elec_rise);
            holder.province_accumulative_rise = (TextView) convertView.findViewById(R.id.province_accumulative_rise);
            holder.province_elec_hours = (TextView) convertView.findViewById(R.id.province_elec_hours);
            holder.province_accumulative_hours = (TextView) convertView.findViewById(R.id.province_accumulative_hours);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EachProvinceEvaluateBean.DataBean data = getItem(position);
        holder.province_name.setText(data.getPNAME());
        holder.province_elec_rise.setText(String.valueOf(data.getAAA()));
        holder.province_accumulative_rise.setText(String.valueOf(data.getAA()));
        holder.province_elec_hours.setText(String.valueOf(data.getA()));
        // The last column shows the result of getBBB() plus getCCC(), not a single field.
        holder.province_accumulative_hours.setText(String.valueOf(data.getBBB() + data.getCCC()));

        // The black branch is needed because a recycled row may still carry the red color from the
        // row it showed before.
        if (position == this.position) {
            holder.province_name.setTextColor(Color.RED);
        } else {
            holder.province_name.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView province_name;
        TextView province_elec_rise;
        TextView province_elec_hours;
        TextView province_accumulative_rise;
        TextView province_accumulative_hours;
    }
}
