/*
 * Builds one list row per result of a search by class. getView inflates list_manclasssearch_item
 * only for new rows and reuses the tagged ViewHolder otherwise. It writes row number, name,
 * profession, post title, masked identity number, unit name, certificate id, registration id and
 * validity time into nine TextViews. Values are shown raw, and empty ones are written as "".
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
import com.soltaro.a.watercreditplatform.bean.ManClassSearchBean;

import java.util.List;

public class ManClassSearchAdapter extends MyBaseAdapter<ManClassSearchBean.DataBean> {
    public ManClassSearchAdapter(Context context, List<ManClassSearchBean.DataBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // Inflation and view lookup run once per row view; reused rows recover their holder from
        // the tag set below.
        if (view == null) {
            view = inflater.inflate(R.layout.list_manclasssearch_item, viewGroup, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        ManClassSearchBean.DataBean mData = getItem(i);
        if (!TextUtils.isEmpty(String.valueOf(mData.getRN()))) {
            mViewHolder.tvRN.setText(String.valueOf(mData.getRN()));
        }
        if (!TextUtils.isEmpty(mData.getNAME())) {
            mViewHolder.tvNAME.setText(mData.getNAME());
        } else {
            mViewHolder.tvNAME.setText("");
        }

        // The profession field uses the same empty check as the others, so a recycled row loses
        // the previous item's value.
        if (!TextUtils.isEmpty(mData.getSPECTY())) {
            mViewHolder.tvSPECTY.setText(mData.getSPECTY());
        } else {
            mViewHolder.tvSPECTY.setText("");
        }

        if (!TextUtils.isEmpty(mData.getTITLE())) {
            mViewHolder.tvTITLE.setText(mData.getTITLE());
        } else {
            mViewHolder.tvTITLE.setText("");
        }

        // IDENTITYID needs at least 11 characters, or substring throws; a shorter one is cleared.
        if (mData.getIDENTITYID() != null && mData.getIDENTITYID().length() >= 11) {
            // The first 3 characters are kept, indices 3 to 10 become 8 asterisks, and the rest
            // follows, so a 15-character value shows 3 characters, 8 asterisks and its last 4
            // characters.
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

        // Every field is cleared when empty, so a recycled row keeps no text of the previous item.
        if (!TextUtils.isEmpty(mData.getCERTID())) {
            // The certificate and registration ids appear as plain values, with no label in front.
            mViewHolder.tvCERTID.setText(mData.getCERTID());
        } else {
            mViewHolder.tvCERTID.setText("");
        }

        if (!TextUtils.isEmpty(mData.getREGID())) {
            mViewHolder.tvREGID.setText(mData.getREGID());
        } else {
            mViewHolder.tvREGID.setText("");
        }
        if (!TextUtils.isEmpty(mData.getVTIME())) {
            mViewHolder.tvVTIME.setText(mData.getVTIME());
        } else {
            mViewHolder.tvVTIME.setText("");
        }
        return view;
    }


    /**
     * Holds the nine TextViews of one row. The constructor fills them through ButterKnife, which
     * uses the matching ViewBinding class.
     */
    public class ViewHolder {
        @BindView(R.id.tv_manclasssearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_manclass_name)
        TextView tvNAME;
        @BindView(R.id.tv_manclass_identity)
        TextView tvIDENTITYID;
        @BindView(R.id.tv_manclass_post)
        TextView tvTITLE;
        @BindView(R.id.tv_manclass_company)
        TextView tvUNITNAME;
        @BindView(R.id.tv_manclass_profession)
        TextView tvSPECTY;
        @BindView(R.id.tv_manclass_certID)
        TextView tvCERTID;
        @BindView(R.id.tv_manclass_regID)
        TextView tvREGID;
        @BindView(R.id.tv_manclass_time)
        TextView tvVTIME;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
