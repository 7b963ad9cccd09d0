/*
 * Fills RecyclerView items with a record's name and its creation date. The item layout comes from
 * getItemLayoutId, and each record is written in onBind. onBind finds its two text views by id
 * through holder.getView rather than through MyViewHolder's bound fields.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseRecyclerViewAdapter;
import com.soltaro.a.watercreditplatform.base.BaseRecyclerViewHolder;
import com.soltaro.a.watercreditplatform.bean.WaterStandardBean;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;

import java.util.List;

public class WaterAdapter extends BaseRecyclerViewAdapter<WaterStandardBean.DataBean> {

    private List<WaterStandardBean.DataBean> dataList;
    private Context mContext;

    public WaterAdapter(Context context, List<WaterStandardBean.DataBean> list) {
        super(context, list);
        mContext = context;
        dataList = list;
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, WaterStandardBean.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getBZNAME())) {
            ((TextView) holder.getView(R.id.tv_waterStandard_alpha)).setText(bean.getBZNAME());
        }
        if (!TextUtils.isEmpty(bean.getBZCREATETIME())) {
            //截取时间戳
            String s = bean.getBZCREATETIME().substring(6,19);
            long time = Long.parseLong(s);
            String sd = DateUtil.getDateToString(time,"yyyy-MM-dd");
            ((TextView) holder.getView(R.id.tv_waterStandard_time)).setText(sd);
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the same item layout.
        return R.layout.item_waterstandard_layout;
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_waterStandard_alpha)
        TextView tvItem;
        @BindView(R.id.tv_waterStandard_time)
        TextView tvTime;

        public MyViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
