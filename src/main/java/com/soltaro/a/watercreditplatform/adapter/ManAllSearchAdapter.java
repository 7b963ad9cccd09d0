/*
 * Builds one list row per person search result. getView inflates list_manallsearch_item only for a
 * new row and keeps its ViewHolder in the view tag. It writes row number, name, class, post title,
 * masked identity number, unit name and validity time into seven TextViews. Values are shown
 * without label prefixes, and empty ones are written as "".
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
import com.soltaro.a.watercreditplatform.bean.ManAllSearchBean;

import java.util.List;

public class ManAllSearchAdapter extends MyBaseAdapter<ManAllSearchBean.DataBean> {
    public ManAllSearchAdapter(Context context, List<ManAllSearchBean.DataBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // The tag set here is what the else branch casts back, so each reused view must come from
        // this adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.list_manallsearch_item, viewGroup, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        ManAllSearchBean.DataBean mData = getItem(i);
        if (!TextUtils.isEmpty(String.valueOf(mData.getRN()))) {
            mViewHolder.tvRN.setText(String.valueOf(mData.getRN()));
        }
        if (!TextUtils.isEmpty(mData.getNAME())) {
            mViewHolder.tvNAME.setText(mData.getNAME());
        } else {
            mViewHolder.tvNAME.setText("");
        }

        if (!TextUtils.isEmpty(mData.getJTEXT())) {
            mViewHolder.tvJTEXT.setText(mData.getJTEXT());
        } else {
            mViewHolder.tvJTEXT.setText("");
        }

        if (!TextUtils.isEmpty(mData.getTITLE())) {
            mViewHolder.tvTITLE.setText(mData.getTITLE());
        } else {
            mViewHolder.tvTITLE.setText("");
        }

        // The identity number is masked: characters 0 to 2 are kept, 8 asterisks replace indices 3
        // to 10, and everything from index 11 follows. An 18-character value keeps its first 3 and
        // last 7 characters and stays 18 long. An 11-character value shows 3 characters and 8
        // asterisks. A null value, or one shorter than 11, is cleared because substring(11) would
        // throw.
        if (mData.getIDENTITYID() != null && mData.getIDENTITYID().length() >= 11) {
            String substring = mData.getIDENTITYID().substring(0, 3) + "********" + mData.getIDENTITYID().substring(11);
            mViewHolder.tvIDENTITYID.setText(substring);
        } else {
            mViewHolder.tvIDENTITYID.setText("");
        }
        if (!TextUtils.isEmpty(mData.getUNITNAME())) {
            mViewHolder.tvUNITNAME.setText(mData.getUNITNAME());
        } else {
            mViewHolder.tvUNITNAME.setText("");
        }

        // Empty fields are cleared, so a recycled row keeps no old text.
        if (!TextUtils.isEmpty(mData.getVTIME())) {
            mViewHolder.tvVTIME.setText(mData.getVTIME());
        } else {
            mViewHolder.tvVTIME.setText("");
        }
        return view;
    }


    /**
     * Holds the seven TextViews of one row, filled by ButterKnife through the matching ViewBinding
     * class when the constructor runs.
     */
    public class ViewHolder {
        @BindView(R.id.tv_manallsearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_manall_name)
        TextView tvNAME;
        @BindView(R.id.tv_manall_identity)
        TextView tvIDENTITYID;
        @BindView(R.id.tv_manall_post)
        TextView tvTITLE;
        @BindView(R.id.tv_manall_company)
        TextView tvUNITNAME;
        @BindView(R.id.tv_manall_class)
        TextView tvJTEXT;
        @BindView(R.id.tv_manall_time)
        TextView tvVTIME;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
