/*
 * Binds news items into rows of an adapter built on BaseAdapter. itemInit writes the title, time
 * and source, maps the numeric TYPE to a label and two images, and wires a click on the row
 * container. The click handler reads the row position and item back from tags on that container.
 * It passes them to the iadapterOnclick listener held by the base class.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.NewsBean;
import com.soltaro.a.watercreditplatform.newBase.BaseAdapter;
import com.soltaro.a.watercreditplatform.newBase.bean.BaseBean;

//列表的适配器
public class NewsAdapter_New extends BaseAdapter<NewsBean.DataBean> {
    /**
     * layoutResId names the row layout. It must contain the title, time, source and state views,
     * both image views and rlview.
     */
    public NewsAdapter_New(int layoutResId, Context context) {
        super(layoutResId, context);
    }

    @Override
    protected void itemInit(final BaseViewHolder helper, NewsBean.DataBean dataModle) {
        // The title is trimmed. Title and time are set without a check, while the source is
        // written only when it is non-empty, so an empty source leaves the row's existing text.
        helper.setText(R.id.tv_news_title, dataModle.getTITLE().trim());
        helper.setText(R.id.tv_news_time, dataModle.getPTIME());
        if (!TextUtils.isEmpty(dataModle.getSFROM())) {
            helper.setText(R.id.tv_news_source, dataModle.getSFROM());
        }

        // TYPE selects the label and images the same way as the list adapter: 3, 4, 5 and 10 share
        // the law images. A TYPE not in 1 to 7, 10 or 11 sets neither.
        if (dataModle.getTYPE() == 1) {//信用动态
            helper.setText(R.id.tv_news_state,"信用动态");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_credit);
             helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_credit_header);
        } else if (dataModle.getTYPE() == 2) {//表彰奖励
            helper.setText(R.id.tv_news_state,"表彰奖励");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_award);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_award_header);
        } else if (dataModle.getTYPE() == 3) {//法律法规
            helper.setText(R.id.tv_news_state,"法律法规");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_law);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 4) {//规章制度和规范性文件
            helper.setText(R.id.tv_news_state,"规章制度和规范性文件");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_law);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 5) {//技术标准
            helper.setText(R.id.tv_news_state,"技术标准");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_law);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 10) { //信用信息应用
            helper.setText(R.id.tv_news_state,"各省信用信息应用");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_law);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 7) {  //信用知识
            helper.setText(R.id.tv_news_state,"信用知识");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_knowledge);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_knowledge_header);
        } else if (dataModle.getTYPE() == 6) {  //行政处罚
            helper.setText(R.id.tv_news_state,"行政处罚");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_punish);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_news_punish_header);
        } else if (dataModle.getTYPE() == 11) {  //通知公告
            helper.setText(R.id.tv_news_state,"通知公告");
            helper.setImageResource(R.id.iv_news_type, R.drawable.ic_news_notice);
            helper.setImageResource(R.id.iv_news_header, R.drawable.ic_notice_header);
        }

        // The position and item are stored as keyed tags on the clicked view at each bind. The
        // listener therefore reports this row's current values even after the view is rebound.
        helper.setTag(R.id.rlview, R.id.adapterId, helper.getLayoutPosition());
        helper.setTag(R.id.rlview, R.id.adapterItem, dataModle);
        helper.setOnClickListener(R.id.rlview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is registered, a click does nothing.
                if (iadapterOnclick != null) {
                    iadapterOnclick.onClickListener((Integer) v.getTag(R.id.adapterId), (BaseBean) v.getTag(R.id.adapterItem));
                }
            }
        });
    }


}
