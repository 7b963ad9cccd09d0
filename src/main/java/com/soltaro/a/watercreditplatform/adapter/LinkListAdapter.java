/*
 * Shows one row per linked account from a list of UserInfoBean. getView reuses a row or inflates
 * list_linked_item_layout with a tagged ViewHolder. It picks the account type text and icon from
 * JINDE, then writes the link status, username, link time and a masked password. Each value is
 * written only when the bean field is non-null.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;

import java.util.List;

public class LinkListAdapter extends MyBaseAdapter<UserInfoBean> {

    public LinkListAdapter(Context context, List<UserInfoBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // Inflation and ButterKnife binding run only for new rows; a reused row gets its holder
        // back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_linked_item_layout, viewGroup, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        UserInfoBean mData = getItem(i);

        // A JINDE of "4" selects the quality inspector label and icon, and "1" selects the credit
        // evaluation ones. Any other value leaves the type text and icon as the layout or the
        // reused row had them.
        if (mData.getJINDE() != null && mData.getJINDE().equals("4")) {
            mViewHolder.tvType.setText("质量检测员");
            mViewHolder.iv_linkItem_header.setImageResource(R.drawable.ic_manage_zhiliangyuan);
        } else if (mData.getJINDE() != null && mData.getJINDE().equals("1")) {
            mViewHolder.tvType.setText("信用评价");
            mViewHolder.iv_linkItem_header.setImageResource(R.drawable.icon_xypt);
        }
        // Any non-null JINDE marks the account as linked, whatever its value.
        if (mData.getJINDE() != null) {
            mViewHolder.tvState.setText("状态：已关联");
        }
        if (mData.getUSNAME() != null) {
            mViewHolder.tvUsername.setText("用户名：" + mData.getUSNAME());
        }
        if (mData.getRTIME() != null) {
            mViewHolder.tvRtime.setText("关联日期：" + mData.getRTIME());
        }
        // The stored password is never displayed. A non-null value always shows as six fixed
        // asterisks, whatever its length.
        if (mData.getUSPWD() != null) {
            mViewHolder.tvPWD.setText("密码：******");
        }
        return view;
    }


    /**
     * Holds the row's five TextViews and the header ImageView, bound through ButterKnife in the
     * constructor.
     */
    public class ViewHolder {
        @BindView(R.id.tv_linkItem_type)
        TextView tvType;
        @BindView(R.id.tv_linkItem_state)
        TextView tvState;
        @BindView(R.id.tv_linkItem_username)
        TextView tvUsername;
        @BindView(R.id.tv_linkItem_time)
        TextView tvRtime;
        @BindView(R.id.tv_linkItem_pwd)
        TextView tvPWD;
        @BindView(R.id.iv_linkItem_header)
        ImageView iv_linkItem_header;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
