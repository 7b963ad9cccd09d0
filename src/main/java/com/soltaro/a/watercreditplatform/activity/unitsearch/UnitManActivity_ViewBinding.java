/*
 * Connects UnitManActivity's @BindView fields and its @OnClick back handler to views in a layout,
 * and undoes that wiring in unbind. The constructor finds each required view by id under the given
 * root and stores it in the target's matching field. It also keeps the back-icon view so that
 * unbind can clear its listener.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UnitManActivity_ViewBinding implements Unbinder {
  private UnitManActivity target;

  private View viewIvLeft;

  /**
   * Uses the window's decor view as the search root, so all ids are looked up across the whole
   * activity layout.
   */
  public UnitManActivity_ViewBinding(UnitManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitManActivity_ViewBinding(final UnitManActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops repeated rapid taps, so a quick double tap calls ToBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAdministration = Utils.findRequiredViewAsType(source, R.id.ll_unitman_administration, "field 'llAdministration'", LinearLayout.class);
    target.llTechnology = Utils.findRequiredViewAsType(source, R.id.ll_unitman_technology, "field 'llTechnology'", LinearLayout.class);
    target.llMandetail = Utils.findRequiredViewAsType(source, R.id.ll_unitman_mandetail, "field 'llMandetail'", LinearLayout.class);
    target.llonjob = Utils.findRequiredViewAsType(source, R.id.ll_unitman_onjob, "field 'llonjob'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.unit_man_viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.unit_man_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    UnitManActivity target = this.target;
    // A second call to unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.llAdministration = null;
    target.llTechnology = null;
    target.llMandetail = null;
    target.llonjob = null;
    target.mViewPager = null;
    target.magicIndicator = null;

    // Removing the listener stops the anonymous click listener from keeping a reference to the
    // activity through the view.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
