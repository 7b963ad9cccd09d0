/*
 * Adapts a list of news items to row views for a classic list and reuses rows through a ViewHolder
 * kept in each view's tag. getView sets the title, time and source text when they are present. It
 * then picks a category label and two images from the item's numeric TYPE. Several types share the
 * law images but keep their own labels. The holder, its binding class and the row layout must
 * agree on the six view ids.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends MyBaseAdapter<NewsBean.DataBean> {
    public NewsAdapter(Context context, List<NewsBean.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view is inflated and given a holder only when none is offered for reuse; a recycled
        // view already carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_news_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem comes from MyBaseAdapter and yields the DataBean for this position.
        NewsBean.DataBean dataModle = getItem(position);

        // The title is trimmed before it is shown. An empty or null title or time leaves that view
        // as it is; it is not cleared.
        if (!TextUtils.isEmpty(dataModle.getTITLE())) {
            holder.tvTitle.setText(dataModle.getTITLE().trim());
        }

        if (!TextUtils.isEmpty(dataModle.getPTIME())) {
            holder.tvTime.setText(dataModle.getPTIME());
        }

        // Each known TYPE sets the source text (if present), a label, a type icon and a header
        // image. For example, TYPE 4 shows the law icon and law header with its own label. A TYPE
        // outside 1 to 7, 10 and 11 matches no branch, so the label, images and source stay as
        // they were.
        if (dataModle.getTYPE() == 1) {//信用动态
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("信用动态");
            holder.ivType.setImageResource(R.drawable.ic_news_credit);
            holder.ivHeader.setImageResource(R.drawable.ic_news_credit_header);
        } else if (dataModle.getTYPE() == 2) {//表彰奖励
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("表彰奖励");
            holder.ivType.setImageResource(R.drawable.ic_news_award);
            holder.ivHeader.setImageResource(R.drawable.ic_news_award_header);
        } else if (dataModle.getTYPE() == 3) {//法律法规
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("法律法规");
            holder.ivType.setImageResource(R.drawable.ic_news_law);
            holder.ivHeader.setImageResource(R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 4) {//规章制度和规范性文件
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("规章制度和规范性文件");
            holder.ivType.setImageResource(R.drawable.ic_news_law);
            holder.ivHeader.setImageResource(R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 5) {//技术标准
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("技术标准");
            holder.ivType.setImageResource(R.drawable.ic_news_law);
            holder.ivHeader.setImageResource(R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 10) {//信用信息应用
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("各省信用信息应用");
            holder.ivType.setImageResource(R.drawable.ic_news_law);
            holder.ivHeader.setImageResource(R.drawable.ic_news_header_law);
        } else if (dataModle.getTYPE() == 7) {
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("信用知识");
            holder.ivType.setImageResource(R.drawable.ic_news_knowledge);
            holder.ivHeader.setImageResource(R.drawable.ic_knowledge_header);
        } else if (dataModle.getTYPE() == 6) {
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("行政处罚");
            holder.ivType.setImageResource(R.drawable.ic_news_punish);
            holder.ivHeader.setImageResource(R.drawable.ic_news_punish_header);
        } else if (dataModle.getTYPE() == 11) {
            if (!TextUtils.isEmpty(dataModle.getSFROM())) {
                holder.tvResouse.setText(dataModle.getSFROM());
            }
            holder.tvState.setText("通知公告");
            holder.ivType.setImageResource(R.drawable.ic_news_notice);
            holder.ivHeader.setImageResource(R.drawable.ic_notice_header);
        }
        // The same view, possibly a recycled one, is returned so the list shows it at this
        // position.
        return convertView;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so the holder must be built from a
     * view inflated with list_news_item.
     */
    public class ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitle;
        @BindView(R.id.tv_news_time)
        TextView tvTime;
        @BindView(R.id.iv_news_header)
        ImageView ivHeader;
        @BindView(R.id.tv_news_source)
        TextView tvResouse;
        @BindView(R.id.iv_news_type)
        ImageView ivType;
        @BindView(R.id.tv_news_state)
        TextView tvState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
