/*
 * Looks up the four TextViews of a ProjectSearchAdapter row by id (number, name, category and
 * status) and assigns them to the holder. unbind later clears those fields and its own target.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ProjectSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSearchAdapter.ViewHolder target;

  public ProjectSearchAdapter$ViewHolder_ViewBinding(ProjectSearchAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is absent from the row view or is not
    // a TextView.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_projectSearch_RN, "field 'tvRN'", TextView.class);
    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_projectSearch_PRJNM, "field 'tvPRJNM'", TextView.class);
    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_projectSearch_JTEXT, "field 'tvJTEXT'", TextView.class);
    target.tvSTEXT = Utils.findRequiredViewAsType(source, R.id.tv_projectSearch_STEXT, "field 'tvSTEXT'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSearchAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvPRJNM = null;
    target.tvJTEXT = null;
    target.tvSTEXT = null;
  }
}
