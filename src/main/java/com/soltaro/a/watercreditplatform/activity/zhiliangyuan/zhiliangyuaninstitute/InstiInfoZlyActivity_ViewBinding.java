/*
 * Connects the area and state rows, the title and the back icon to the activity's fields, and
 * routes taps on the back icon, the area row and the state row to jumpToBack, choiceAdminArea and
 * choiceUnitForm. Each clickable view is looked up by ID, assigned to the activity and kept in a
 * field of this class, so unbind can later detach its listener. unbind nulls each of the six
 * activity fields and the three kept views; it may run only once.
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

public class InstiInfoZlyActivity_ViewBinding implements Unbinder {
  private InstiInfoZlyActivity target;

  private View view2131296853;

  private View view2131297055;

  private View view2131297056;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public InstiInfoZlyActivity_ViewBinding(InstiInfoZlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can call its handlers.
   */
  public InstiInfoZlyActivity_ViewBinding(final InstiInfoZlyActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // A required lookup fails with a message built from this text if the layout lacks the ID. That
    // makes a renamed view or handler show up when binding runs.
    view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_left_icon, "field 'leftIV'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    view2131296853 = view;
    // The debouncing listener drops a tap that follows another one too closely, so each handler
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvInstiInfoZlyArea = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_zly_area, "field 'tvInstiInfoZlyArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_zly_area, "field 'llInstiInfoZlyArea' and method 'choiceAdminArea'");
    target.llInstiInfoZlyArea = Utils.castView(view, R.id.ll_instiInfo_zly_area, "field 'llInstiInfoZlyArea'", LinearLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAdminArea();
      }
    });
    target.tvInstiInfoZlyState = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_zly_state, "field 'tvInstiInfoZlyState'", TextView.class);
    // The description names choiceUnitForm, the handler that opens the state list.
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_zly_state, "field 'llInstiInfoZlyState' and method 'choiceUnitForm'");
    target.llInstiInfoZlyState = Utils.castView(view, R.id.ll_instiInfo_zly_state, "field 'llInstiInfoZlyState'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceUnitForm();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoZlyActivity target = this.target;
    // The target is cleared just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvInstiInfoZlyArea = null;
    target.llInstiInfoZlyArea = null;
    target.tvInstiInfoZlyState = null;
    target.llInstiInfoZlyState = null;

    // Detaching each listener drops the view's reference to the activity through the anonymous
    // class.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
