/*
 * Looks up the row-number and name text views and the two radio groups of a UnitSearchAdapter row
 * for its ViewHolder, and nulls them again on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding".
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnitSearchAdapter.ViewHolder target;

    @UiThread
    public UnitSearchAdapter$ViewHolder_ViewBinding(UnitSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_UnitSearch_RN, "field 'tvRN'", TextView.class);
        target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_UnitSearch_name, "field 'tvPRJNM'", TextView.class);
        // The radio groups must be RadioGroup instances, or this lookup throws.
        target.rgOne = Utils.findRequiredViewAsType(source, R.id.rg_unitSearch_item04, "field 'rgOne'", RadioGroup.class);
        target.rgTwo = Utils.findRequiredViewAsType(source, R.id.rg_unitSearch_item05, "field 'rgTwo'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        UnitSearchAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRN = null;
        target.tvPRJNM = null;
        target.rgOne = null;
        target.rgTwo = null;
    }
}
