/*
 * Binds PayResultBean orders into rows of name, order number, amount and trade time, each number,
 * amount and time shown after a Chinese label.
 */
package com.soltaro.peixun.peixun.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.bean.PayResultBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<PayResultBean,BaseViewHolder> {


    public MyOrderAdapter(List<PayResultBean> data) {
        super(R.layout.item_myorder_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayResultBean item) {
        // Each field writes an empty string when it is missing rather than leaving the view as is,
        // so a recycled row does not show the previous order's text.
        if (!TextUtils.isEmpty(item.getOrderName())){
            helper.setText(R.id.tv_myOrder_name,item.getOrderName());
        }else {
            helper.setText(R.id.tv_myOrder_name,"");
        }
        if (!TextUtils.isEmpty(String.valueOf(item.getTrade_no()))){
            helper.setText(R.id.tv_myOrder_number,"订单号：" + item.getTrade_no());
        }else {
            helper.setText(R.id.tv_myOrder_number,"");
        }
        if (!TextUtils.isEmpty(item.getTotal_amount())){
            // The amount is shown as stored after the ￥ sign with no number formatting, e.g.
            // "12.5" shows as "￥ 12.5".
            helper.setText(R.id.tv_myOrder_amount,"￥ " + item.getTotal_amount());
        }else {
            helper.setText(R.id.tv_myOrder_amount,"");
        }
        if (!TextUtils.isEmpty(item.getTimestamp())){
            helper.setText(R.id.tv_myOrder_date,"交易时间：" + item.getTimestamp());
        }else {
            helper.setText(R.id.tv_myOrder_date,"");
        }
    }
}
