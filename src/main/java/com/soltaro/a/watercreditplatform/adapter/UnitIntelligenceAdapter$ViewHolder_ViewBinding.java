/*
 * Attaches the five text views of a UnitIntelligenceAdapter row to its ViewHolder, and detaches
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name with "_ViewBinding" appended, so the two names must stay in step.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitIntelligenceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnitIntelligenceAdapter.ViewHolder target;

    @UiThread
    public UnitIntelligenceAdapter$ViewHolder_ViewBinding(UnitIntelligenceAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that isn't a TextView, throws with the quoted field name in the
        // message.
        target.tvAPVM = Utils.findRequiredViewAsType(source, R.id.tv_unitIntell_class, "field 'tvAPVM'", TextView.class);
        target.tvSPECTY = Utils.findRequiredViewAsType(source, R.id.tv_unitIntell_profession, "field 'tvSPECTY'", TextView.class);
        target.tvGRADE = Utils.findRequiredViewAsType(source, R.id.tv_unitIntell_grade, "field 'tvGRADE'", TextView.class);
        target.tvCERTID = Utils.findRequiredViewAsType(source, R.id.tv_unitIntell_number, "field 'tvCERTID'", TextView.class);
        target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_unitIntell_validity, "field 'tvVTIME'", TextView.class);
    }

    @Override
    public void unbind() {
        UnitIntelligenceAdapter.ViewHolder target = this.target;
        // The first call clears the stored holder, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAPVM = null;
        target.tvSPECTY = null;
        target.tvGRADE = null;
        target.tvCERTID = null;
        target.tvVTIME = null;
    }
}
