/*
 * Shows company-detail rows, one CompanySearchDetailBean.DataBean each, and forwards clicks on the
 * radio buttons inside every row to a listener. getView reuses a recycled row and its tagged
 * ViewHolder or inflates list_companydetail_item, writes five text fields behind Chinese labels,
 * then attaches click handlers to six radio buttons found in the two groups. Each handler passes
 * the clicked view and the row position to mListener, which is read when the click happens, not
 * when the row is bound.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.CompanySearchDetailBean;

import java.util.List;

/***
 * 企业详情适配器
 *
 */
public class CompanyDetailAdapter extends MyBaseAdapter<CompanySearchDetailBean.DataBean> {
    /**
     * Public and reassignable; a click on any row calls whatever listener is stored here at that
     * moment, so it must be set before rows can be clicked.
     */
    public InnerItemOnclickListener mListener;

    public CompanyDetailAdapter(Context context, List<CompanySearchDetailBean.DataBean> data) {
        super(context, data);
    }

    public class ViewHolder {
        @BindView(R.id.tv_comdetail_name)
        TextView tvUnitName;
        @BindView(R.id.tv_comdetail_province)
        TextView tvProvince;
        @BindView(R.id.tv_comdetail_legal)
        TextView tvLegalRepresent;
        @BindView(R.id.tv_comdetail_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_comdetail_class)
        TextView tvUnitType;
        @BindView(R.id.rg_companySearch_item04)
        RadioGroup rgOne;
        @BindView(R.id.rg_companySearch_item05)
        RadioGroup rgTwo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_companydetail_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Empty fields are cleared, so a reused row never keeps values from a previous item.
        CompanySearchDetailBean.DataBean bean = getItem(position);
        //单位名称
        if (!TextUtils.isEmpty(bean.getCHNM()))
            holder.tvUnitName.setText(bean.getCHNM());
        else
            holder.tvUnitName.setText("");
        //所属区域
        if (!TextUtils.isEmpty(bean.getADDRESS()))
            holder.tvProvince.setText("所属区域：" + bean.getADDRESS());
        else
            holder.tvProvince.setText("");
        //法人
        if (!TextUtils.isEmpty(bean.getLR()))
            holder.tvLegalRepresent.setText("法人：" + bean.getLR());
        else
            holder.tvLegalRepresent.setText("");
        //公开日期
        if (!TextUtils.isEmpty(bean.getPTIME()))
            holder.tvPublishTime.setText("公开日期：" + bean.getPTIME());
        else
            holder.tvPublishTime.setText("");
        //单位类型
        if (!TextUtils.isEmpty(bean.getJTEXT()))
            holder.tvUnitType.setText("单位类型：" + bean.getJTEXT());
        else
            holder.tvUnitType.setText("");

        // Handlers are replaced on every bind, and each lambda captures the current position, so a
        // recycled row reports its new position: a view first shown at position 2 and rebound at
        // position 9 reports 9.
        holder.rgOne.findViewById(R.id.rb_companySearch_item04_01).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgOne.findViewById(R.id.rb_companySearch_item04_02).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgOne.findViewById(R.id.rb_companySearch_item04_03).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgOne.findViewById(R.id.rb_companySearch_item04_04).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgTwo.findViewById(R.id.rb_companySearch_item05_01).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgTwo.findViewById(R.id.rb_companySearch_item05_02).setOnClickListener(v -> mListener.itemClick(v,position));

        return view;
    }
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        this.mListener = listener;
    }
    //自定义接口，用于回调按钮点击事件
    public interface InnerItemOnclickListener {
        /**
         * Receives the clicked radio button itself, so the caller can tell which of the six
         * options was chosen by its id, together with the row position.
         */
        void itemClick(View v,int position);
    }

}
