/*
 * Shows a list of past search strings, one TextView per row, and passes taps on that text to a
 * listener set after construction. The base adapter supplies the holder and calls onBind with each
 * row's item. getItemLayoutId gives the same row layout for every view type.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseRecyclerViewAdapter;
import com.soltaro.a.watercreditplatform.base.BaseRecyclerViewHolder;
import com.soltaro.a.watercreditplatform.bean.SearchRecordBean;

import java.util.List;

public class SearchRecordadapter extends BaseRecyclerViewAdapter<SearchRecordBean> {
    /**
     * Null until setOnItemClickListener is called; a tap that happens before then is dropped by
     * the null check in onBind.
     */
    OnItemClickListener mOnItemClickListener;
    public SearchRecordadapter(Context context, List<SearchRecordBean> dataList) {
        super(context, dataList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, SearchRecordBean item) {
        ((TextView) holder.getView(R.id.tv_search_record)).setText(item.getStrRecord());
        holder.getView(R.id.tv_search_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.search_record_item;
    }
}
