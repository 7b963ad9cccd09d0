/*
 * Fills the title, pager and indicator fields of a HomeFragment from its layout and nulls them in
 * unbind. It attaches no listeners, so unbinding only drops these references.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.creditfg_viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
