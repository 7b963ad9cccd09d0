/*
 * Binds national-standard records, one CountryNormBean.DataBean per row, into a BaseQuickAdapter
 * list. convert writes the name to two views, loads the cover image with Glide when a usable path
 * is given, and writes the publish date, standard number and category, using 暂无 for empty values.
 * The image view is reset and hidden at the start of each convert, so a recycled row never shows
 * its previous item's image while the new one loads or when the new item has none.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

import java.util.List;

public class CountryNormAdapter extends BaseQuickAdapter<CountryNormBean.DataBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it null.
     */
    List<CountryNormBean.DataBean> dataBeans;
    Context context;
    /**
     * Uses list_countrynorm_item1 as the row layout and passes no data list to the superclass.
     */
    public CountryNormAdapter(Context context) {
        super(R.layout.list_countrynorm_item1);
        this.context=context;
    }
    public CountryNormAdapter(Context context, int layoutResId, List<CountryNormBean.DataBean> data) {
        super(layoutResId, data);
        this.dataBeans=data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryNormBean.DataBean item) {
        helper.setText(R.id.tv_countryNorm_name,item.getBZNAME());
        helper.setText(R.id.tvbookName_nodata,item.getBZNAME());
        ImageView iv=helper.getView(R.id.ivboolImg);
        // Clearing cancels any load still running for this view from an earlier bind, so a late
        // result cannot land on the reused row.
        Glide.with(context).clear(iv);
        iv.setVisibility(View.GONE);
        if (item.getBZIMGURL()!=null) {
            // Image paths of three characters or fewer are skipped, leaving the image view hidden.
            if (item.getBZIMGURL().length()>3){
                iv.setVisibility(View.VISIBLE);
                // The background color and the alpha are set only on this path, where an image
                // load is attempted.
                iv.setBackgroundColor(context.getResources().getColor(R.color.a1a1a1));
                iv.setAlpha(190);
                // The stored path is relative and is appended to a fixed host. If loading fails,
                // the image view is hidden until a later bind of the row loads another image.
                Glide.with(context).load(ServerUrl.rewrite("http://203.0.113.10"+item.getBZIMGURL())).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling after
                        // the view is hidden.
                        iv.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable into the view itself.
                        return false;
                    }
                }).into(iv);
            }
        }
        if (!TextUtils.isEmpty(item.getBZCREATETIME())){
            // Takes the digits from character 6 on as epoch milliseconds, which matches a value such as
            // "/Date(1546300800000)/" giving 1546300800000. A string of fewer than 6 characters
            // throws StringIndexOutOfBoundsException, and no digits there make parseLong throw.
            String timeRaw=item.getBZCREATETIME();
            int timeEnd=6;
            // The scan stops at the first non-digit or at the end of the string, so anything after
            // the number is dropped.
            while (timeEnd<timeRaw.length()&&Character.isDigit(timeRaw.charAt(timeEnd))){
                timeEnd++;
            }
            String timebf=timeRaw.substring(6,timeEnd);
            String date=DateUtil.getDateToString(Long.parseLong(timebf),"yyyy-MM-dd");
            helper.setText(R.id.tv_countryNorm_publish,date);
        }else {
            helper.setText(R.id.tv_countryNorm_publish,"暂无");
        }
        if (!TextUtils.isEmpty(item.getBZNUMBER())){
            helper.setText(R.id.tv_countryNorm_certifyNumber,item.getBZNUMBER());
        }else {
            helper.setText(R.id.tv_countryNorm_certifyNumber,"暂无");
        }
        if (!TextUtils.isEmpty(item.getZYML())){
            helper.setText(R.id.tv_countryNorm_class,item.getZYML());
        }else {
            helper.setText(R.id.tv_countryNorm_class,"暂无");
        }
    }


}
