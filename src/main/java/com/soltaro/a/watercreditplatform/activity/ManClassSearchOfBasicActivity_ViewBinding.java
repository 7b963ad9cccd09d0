/*
 * Binds ManClassSearchOfBasicActivity's back button, title and eleven row layouts from a root
 * view, and routes back clicks to ToBack. The rows get no listener here because the activity
 * attaches its own in setOnListener. Every lookup is required, so a layout lacking any of these
 * ids fails at binding time with the field name in the message. unbind nulls all thirteen fields
 * and detaches the back listener, and may run only once.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManClassSearchOfBasicActivity_ViewBinding implements Unbinder {
  private ManClassSearchOfBasicActivity target;

  /**
   * Only the back view is retained because it is the only view this class gives a listener, and
   * unbind must clear it.
   */
  private View viewLeft;

  /**
   * Searches the whole window by using the decor view as the root.
   */
  public ManClassSearchOfBasicActivity_ViewBinding(ManClassSearchOfBasicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManClassSearchOfBasicActivity_ViewBinding(final ManClassSearchOfBasicActivity target,
      View source) {
    this.target = target;

    View view;
    // Done in two steps because the same view serves both a field and a click method; the message
    // names both, so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.btn_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    // Debounced, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBuild = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_build, "field 'rlBuild'", RelativeLayout.class);
    target.rlPropect = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_prospect, "field 'rlPropect'", RelativeLayout.class);
    target.rlDesign = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_design, "field 'rlDesign'", RelativeLayout.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_talk, "field 'rlTalk'", RelativeLayout.class);
    target.rlConstruction = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_Construction, "field 'rlConstruction'", RelativeLayout.class);
    target.rlSupervisor = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_supervisor, "field 'rlSupervisor'", RelativeLayout.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_test, "field 'rlTest'", RelativeLayout.class);
    target.rlAgency = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_agency, "field 'rlAgency'", RelativeLayout.class);
    target.rlSupply = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_supply, "field 'rlSupply'", RelativeLayout.class);
    target.rlSafety = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_safety, "field 'rlSafety'", RelativeLayout.class);
    target.rlImmigrant = Utils.findRequiredViewAsType(source, R.id.rl_manclasssearch_immigrant, "field 'rlImmigrant'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManClassSearchOfBasicActivity target = this.target;
    // A second call throws here rather than failing later on the already-cleared viewLeft.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references keeps them from being used after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.rlBuild = null;
    target.rlPropect = null;
    target.rlDesign = null;
    target.rlTalk = null;
    target.rlConstruction = null;
    target.rlSupervisor = null;
    target.rlTest = null;
    target.rlAgency = null;
    target.rlSupply = null;
    target.rlSafety = null;
    target.rlImmigrant = null;

    // The listener is removed through the retained reference, since the activity's ivLeft was
    // already nulled above.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
