/*
 * Looks up the guide's pager, button and skip text in the window and stores them in the activity's
 * fields. No clicks are wired here, since the activity sets its own listeners in setOnListener.
 * unbind nulls the three fields and throws if called a second time.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each required lookup fails, quoting the field name, when the view is absent or of the wrong
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'viewPager'", ViewPager.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field 'button'", Button.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_guide_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    this.target = null;

    target.viewPager = null;
    target.button = null;
    target.tvJump = null;
  }
}
