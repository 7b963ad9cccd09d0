/*
 * Binds NewsBean rows into news list items: source, title, an optional time and an icon picked by
 * RID. The no-argument constructor uses news_item_layout_top and the list constructor uses
 * news_item_layout_old_top, so both layouts need the same view IDs.
 */
package com.soltaro.peixun.peixun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.NewsBean;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<NewsBean.DataBean.RowsBean, BaseViewHolder>{

    public CaseAdapter() {
        super(R.layout.news_item_layout_top);
    }

    public CaseAdapter(List<NewsBean.DataBean.RowsBean> data) {
        super(R.layout.news_item_layout_old_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.DataBean.RowsBean item) {
        // SFROM and TITLE are trimmed without a null check, so every row needs both to be
        // non-null.
        helper.setText(R.id.tvfrom, item.getSFROM().trim());
        helper.setText(R.id.tv_news_title, item.getTITLE().trim());
        // A null or empty PTIME hides the clock icon and the time text. A non-empty PTIME makes
        // them visible again, so a recycled row shows them.
        if (item.getPTIME() ==null||item.getPTIME().length()==0){
            helper.setVisible(R.id.ivtime,false);
            helper.setVisible(R.id.tv_news_time,false);
        }else {
            helper.setVisible(R.id.ivtime,true);
            helper.setVisible(R.id.tv_news_time,true);
            helper.setText(R.id.tv_news_time, item.getPTIME().trim());
        }
        // RID 4 gets the law icon; every other RID, 56 included, gets the notice icon.
        if (item.getRID() == 4){
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild2_law);
        }else if (item.getRID() == 56){
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild1_notice);
        }else {
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild1_notice);
        }
    }
}
