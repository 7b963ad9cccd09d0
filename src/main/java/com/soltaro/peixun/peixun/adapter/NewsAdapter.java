/*
 * Binds NewsBean rows into news_item_layout_top for both constructors: trimmed source and title,
 * an optional time, a type tag chosen by ST and an icon chosen by RID.
 */
package com.soltaro.peixun.peixun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBean.RowsBean, BaseViewHolder>{

    public NewsAdapter() {
        super(R.layout.news_item_layout_top);
    }

    public NewsAdapter(List<NewsBean.DataBean.RowsBean> data) {
        super(R.layout.news_item_layout_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.DataBean.RowsBean item) {
        // SFROM and TITLE are trimmed with no null check, so both must be non-null for every row.
        helper.setText(R.id.tvfrom, item.getSFROM().trim());
        helper.setText(R.id.tv_news_title, item.getTITLE().trim());
        // A null or empty PTIME hides the time views. Otherwise they are set visible again, so a
        // recycled row shows its time.
        if (item.getPTIME() ==null||item.getPTIME().length()==0){
            helper.setVisible(R.id.ivtime,false);
            helper.setVisible(R.id.tv_news_time,false);
        }else {
            helper.setVisible(R.id.ivtime,true);
            helper.setVisible(R.id.tv_news_time,true);
            helper.setText(R.id.tv_news_time, item.getPTIME().trim());
        }
        // Only ST 9 is tagged [培训信息]; any other value, including 0, gets [相关文件].
        helper.setText(R.id.tv_news_type, item.getST() == 9 ? "[培训信息]" : "[相关文件]");
        // RID 4 shows the law icon; any other RID, 56 included, shows the notice icon.
        if (item.getRID() == 4){
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild2_law);
        }else if (item.getRID() == 56){
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild1_notice);
        }else {
            helper.setImageResource(R.id.iv_news_nopic, R.mipmap.ic_homechild1_notice);
        }
    }
}
