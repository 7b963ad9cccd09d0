/*
 * Connects the activity's annotated fields and click handlers to views found under a layout root,
 * and undoes that on unbind. The constructor looks up each view by ID and assigns it to the
 * activity's field. It keeps the clickable views in its own fields and attaches listeners that
 * forward taps to jumpToBack and choiceAdminArea. unbind nulls the activity's fields and detaches
 * those listeners; a second call throws.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstiInfoUnitMemberActivity_ViewBinding implements Unbinder {
  private InstiInfoUnitMemberActivity target;

  private View view2131296853;

  private View view2131297130;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public InstiInfoUnitMemberActivity_ViewBinding(InstiInfoUnitMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can call its methods.
   */
  public InstiInfoUnitMemberActivity_ViewBinding(final InstiInfoUnitMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // findRequiredView fails if the ID is absent. The text names the field and method so that
    // failure says which binding was missing.
    view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_left_icon, "field 'leftIV'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    view2131296853 = view;
    // A debouncing listener drops a tap that arrives right after another one, so a double tap does
    // not call jumpToBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvUnitMemberArea = Utils.findRequiredViewAsType(source, R.id.tv_unitMember_area, "field 'tvUnitMemberArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unitMember_area, "field 'llUnitMemberArea' and method 'choiceAdminArea'");
    target.llUnitMemberArea = Utils.castView(view, R.id.ll_unitMember_area, "field 'llUnitMemberArea'", LinearLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAdminArea();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoUnitMemberActivity target = this.target;
    // The target is cleared first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvUnitMemberArea = null;
    target.llUnitMemberArea = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
  }
}
