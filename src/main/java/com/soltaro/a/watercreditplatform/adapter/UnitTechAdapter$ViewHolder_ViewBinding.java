/*
 * Binds the five text views of a UnitTechAdapter row to its ViewHolder: row number, NAME, TITLE,
 * IDENTITYID and NX. unbind clears them again. ButterKnife.bind in the holder's constructor
 * reaches this class through the holder's binary name followed by "_ViewBinding".
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitTechAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnitTechAdapter.ViewHolder target;

    @UiThread
    public UnitTechAdapter$ViewHolder_ViewBinding(UnitTechAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the inflated row layout and refer to a TextView, or construction
        // throws with the quoted field name.
        target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_unitTech_RN, "field 'tvRN'", TextView.class);
        target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_unitTech_name, "field 'tvNAME'", TextView.class);
        target.tvTITLE = Utils.findRequiredViewAsType(source, R.id.tv_unitTech_post, "field 'tvTITLE'", TextView.class);
        target.tvIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_unitTech_identity, "field 'tvIDENTITYID'", TextView.class);
        target.tvNX = Utils.findRequiredViewAsType(source, R.id.tv_unitTech_year, "field 'tvNX'", TextView.class);
    }

    @Override
    public void unbind() {
        UnitTechAdapter.ViewHolder target = this.target;
        // Unbinding a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRN = null;
        target.tvNAME = null;
        target.tvTITLE = null;
        target.tvIDENTITYID = null;
        target.tvNX = null;
    }
}
