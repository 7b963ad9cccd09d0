/*
 * Shows one record per list row in five unlabelled text views holding APVM, SPECTY, GRADE, CERTID
 * and VTIME. getView takes a recycled row's holder from its tag when the list supplies a row.
 * Otherwise it inflates list_unitintelligence_item and binds a new ViewHolder, then copies the
 * record's fields into it.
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
import com.soltaro.a.watercreditplatform.bean.UnitIntelligenceBean;

import java.util.List;

public class UnitIntelligenceAdapter extends MyBaseAdapter<UnitIntelligenceBean.DataBean> {
    /**
     * The list goes to MyBaseAdapter, which provides the inflater field and the getItem method
     * that getView uses.
     */
    public UnitIntelligenceAdapter(Context context, List<UnitIntelligenceBean.DataBean> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without this null check every call would inflate a fresh layout; with it, scrolled-off
        // rows are reused and only their text is rewritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_unitintelligence_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem(position) gives the record for this row; unlike the other row adapters here,
        // this one writes no row number.
        UnitIntelligenceBean.DataBean bean = getItem(position);
        // Each field is set when it is non-empty; an empty value clears the view's earlier text.
        if (!TextUtils.isEmpty(bean.getAPVM())) {
            holder.tvAPVM.setText(bean.getAPVM());
        } else {
            holder.tvAPVM.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSPECTY())) {
            holder.tvSPECTY.setText(bean.getSPECTY());
        } else {
            holder.tvSPECTY.setText("");
        }
        if (!TextUtils.isEmpty(bean.getGRADE())) {
            holder.tvGRADE.setText(bean.getGRADE());
        } else {
            holder.tvGRADE.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCERTID())) {
            holder.tvCERTID.setText(bean.getCERTID());
        } else {
            holder.tvCERTID.setText("");
        }
        if (!TextUtils.isEmpty(bean.getVTIME())) {
            holder.tvVTIME.setText(bean.getVTIME());
        } else {
            holder.tvVTIME.setText("");
        }

        return convertView;
    }

    /**
     * Holds the five text views of one row, so a recycled row is filled without looking its views
     * up again; the constructor binds them through ButterKnife.
     */
    public class ViewHolder {
        @BindView(R.id.tv_unitIntell_class)
        TextView tvAPVM;
        @BindView(R.id.tv_unitIntell_profession)
        TextView tvSPECTY;
        @BindView(R.id.tv_unitIntell_grade)
        TextView tvGRADE;
        @BindView(R.id.tv_unitIntell_number)
        TextView tvCERTID;
        @BindView(R.id.tv_unitIntell_validity)
        TextView tvVTIME;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
