/*
 * Connects UnitBasicActivity's fields to the views of its layout, makes the back icon call ToBack,
 * and clears all of it in unbind. Lookups start at the given root view; the one-argument
 * constructor takes that root from the activity window's decor view. A missing id or a view of the
 * wrong type throws, and the quoted field description appears in the message.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitBasicActivity_ViewBinding implements Unbinder {

    private UnitBasicActivity target;

    /**
     * Held apart from target.ivLeft because unbind nulls the activity's fields before it detaches
     * the listener.
     */
    private View ivLeftView;

    public UnitBasicActivity_ViewBinding(UnitBasicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnitBasicActivity_ViewBinding(final UnitBasicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Debounced, so rapid repeated taps on the back icon trigger ToBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ToBack();
            }
        });
        // The title and the eight detail views are looked up by type only, because no click
        // handlers are attached to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUNITNAME = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_company, "field 'tvUNITNAME'", TextView.class);//单位名称
        target.tvADDRESS = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_address, "field 'tvADDRESS'", TextView.class);//详细地址
        target.tvREGCAP = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_money, "field 'tvREGCAP'", TextView.class);//注册资本
        target.tvSETIME = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_date, "field 'tvSETIME'", TextView.class);//成立时间
        target.tvENRID = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_code, "field 'tvENRID'", TextView.class);//统一社会信用代码
        target.tvENRJG = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_office, "field 'tvENRJG'", TextView.class);//登记机关代码
        target.tvREGADD = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_register, "field 'tvREGADD'", TextView.class);//登记机关名称
        target.tvMANRAG = Utils.findRequiredViewAsType(source, R.id.tv_unitBasic_range, "field 'tvMANRAG'", TextView.class);//经营范围
    }

    @Override
    public void unbind() {
        UnitBasicActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvUNITNAME = null;
        target.tvADDRESS = null;
        target.tvREGCAP = null;
        target.tvSETIME = null;
        target.tvENRID = null;
        target.tvENRJG = null;
        target.tvREGADD = null;
        target.tvMANRAG = null;

        // Detaching the listener releases its captured reference to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
