/*
 * Binds GoodsUsedActivity for ButterKnife. It fills the title, back-icon and title-input fields
 * and attaches two debounced click listeners: the back icon calls JumpToBack and the upload
 * picture calls uploadPic. unbind reverses both, nulling the fields and detaching each listener.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class GoodsUsedActivity_ViewBinding implements Unbinder {
  private GoodsUsedActivity target;

  private View leftIVView;

  /**
   * The upload picture has no field in the activity, so its view is kept here only so unbind can
   * detach its listener.
   */
  private View uploadPicView;

  public GoodsUsedActivity_ViewBinding(GoodsUsedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsUsedActivity_ViewBinding(final GoodsUsedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
    target.etGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
    // Only a method uses this id, so the view is found but not cast to a type.
    view = Utils.findRequiredView(source, R.id.iv_goods_uploadPic, "method 'uploadPic'");
    uploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPic();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsUsedActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.etGoodsTitle = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
    uploadPicView.setOnClickListener(null);
    uploadPicView = null;
  }
}
