/*
 * Connects a LocalVideoActivity's five view fields to views found by id. It also attaches
 * debounced click listeners that call ToBack on the back icon and toPublishVideo on the publish
 * text view; unbind clears the fields and listeners once. The constructor that takes only the
 * activity searches the decor view, so the layout must be set before it runs.
 */
package com.soltaro.a.watercreditplatform.activity.shortvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.soltaro.a.watercreditplatform.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  private View leftIconView;

  /**
   * The publish view has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View publishView;

  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_leftIcon, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.toolbar_leftIcon, "field 'ivLeft'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jcvidio_localVideo, "field 'standardGSYVideoPlayer'", JzvdStd.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_shortVideo_edit, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_shortVideo_title, "field 'etTitle'", EditText.class);
    // Looked up only for its click method, so if the view is missing, the failure message names
    // toPublishVideo.
    view = Utils.findRequiredView(source, R.id.tv_rightIcon, "method 'toPublishVideo'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPublishVideo();
      }
    });
  }

  @Override
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.standardGSYVideoPlayer = null;
    target.etContent = null;
    target.etTitle = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
