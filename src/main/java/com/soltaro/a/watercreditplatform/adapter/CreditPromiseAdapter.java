/*
 * Shows credit-promise entries, one CreditPromiseBean.DataBean per row. getView reuses the
 * recycled row and its tagged ViewHolder or inflates list_creditpromise_item. It then fills the
 * header image, the unit name, the legal representative, a promise sentence built around the unit
 * name, a fixed association name and the record time. The header image is loaded with Glide from
 * the rewritten path, or replaced by a local drawable when no path is given.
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

import com.bumptech.glide.Glide;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.CreditPromiseBean;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

import java.util.List;

/**
 *
 * 信用承诺适配器
 *
 */
public class CreditPromiseAdapter extends MyBaseAdapter<CreditPromiseBean.DataBean> {
    public CreditPromiseAdapter(Context context, List<CreditPromiseBean.DataBean> data) {
        super(context, data);
    }

    public class ViewHolder {
        @BindView(R.id.tv_creditPromise_name)
        TextView tvPRJNM;
        @BindView(R.id.tv_creditPromise_legal)
        TextView tvLegal;
        @BindView(R.id.tv_creditPromise_title)
        TextView tvTitle;
        @BindView(R.id.tv_creditPromise_xeihui)
        TextView tvInstitute;
        @BindView(R.id.tv_creditPromise_time)
        TextView tvVTIME;
        @BindView(R.id.iv_creditPromise_header)
        ImageView ivHeader;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_creditpromise_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every field is cleared when empty, so it never shows stale text on a recycled row.
        CreditPromiseBean.DataBean bean = getItem(position);
        //企业头像
        if(!TextUtils.isEmpty(bean.getPATH())){
            // Glide loads into the reused header view and takes over from any earlier request on
            // it; when there is no path, the fallback drawable is set instead.
            Glide.with(context).load(ServerUrl.rewrite(bean.getPATH())).into(holder.ivHeader);
        }else {
            holder.ivHeader.setImageResource(R.drawable.ic_creditpromis_nopicture);
        }
        //单位名称
        if (!TextUtils.isEmpty(bean.getCHNM())) {
            holder.tvPRJNM.setText(bean.getCHNM());
        }else {
            holder.tvPRJNM.setText("");
        }
        //法定代表人
        if (!TextUtils.isEmpty(bean.getLR())) {
            holder.tvLegal.setText("法定代表人：" + bean.getLR());
        }else {
            holder.tvLegal.setText("");
        }
        //承诺标题
        if (!TextUtils.isEmpty(bean.getCHNM())) {
            // The sentence is built only from CHNM, so when the name is empty both the name and
            // the title are blank.
            holder.tvTitle.setText("为促进中小企业信用体系建设，"+bean.getCHNM()+"自愿签署《信用承诺书》，树立企业信用意识，保证诚信经营。");
        }else {
            holder.tvTitle.setText("");
        }
        //协会名称
        holder.tvInstitute.setText("示范行业联合会");
        //时间
        if (!TextUtils.isEmpty(bean.getRTIME())) {
            // RTIME is shown exactly as received, with no date parsing.
            holder.tvVTIME.setText(bean.getRTIME());
        }else {
            holder.tvVTIME.setText("");
        }
        return view;
    }


}
