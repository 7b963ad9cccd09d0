/*
 * Attaches the name and time text views of a WaterAdapter row to MyViewHolder, and detaches them
 * on unbind. ButterKnife.bind in MyViewHolder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding".
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class WaterAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private WaterAdapter.MyViewHolder target;

    @UiThread
    public WaterAdapter$MyViewHolder_ViewBinding(WaterAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws if either id is absent from the item view or does not refer to a TextView.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_waterStandard_alpha, "field 'tvItem'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_waterStandard_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        WaterAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvTime = null;
    }
}
