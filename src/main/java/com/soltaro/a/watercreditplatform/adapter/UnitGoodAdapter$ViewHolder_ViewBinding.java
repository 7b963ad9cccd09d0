/*
 * Connects a UnitGoodAdapter row holder to its four text views and later detaches them.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name plus "_ViewBinding" and runs the constructor; unbind reverses it.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnitGoodAdapter.ViewHolder target;

    @UiThread
    public UnitGoodAdapter$ViewHolder_ViewBinding(UnitGoodAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // row layout or is not a TextView.
        target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_Unitgood_RN, "field 'tvRN'", TextView.class);
        target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_Unitgood_name, "field 'tvNAME'", TextView.class);
        target.tvRTIME = Utils.findRequiredViewAsType(source, R.id.tv_unitgood_date, "field 'tvRTIME'", TextView.class);
        target.tvORGAN = Utils.findRequiredViewAsType(source, R.id.tv_unitgood_ORGAN, "field 'tvORGAN'", TextView.class);
    }

    @Override
    public void unbind() {
        UnitGoodAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRN = null;
        target.tvNAME = null;
        target.tvRTIME = null;
        target.tvORGAN = null;
    }
}
