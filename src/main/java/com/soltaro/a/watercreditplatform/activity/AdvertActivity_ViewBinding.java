/*
 * Binds the splash image and skip text of AdvertActivity into its fields and sends clicks on the
 * text to GoToNextPager. unbind clears both fields, removes that listener, and throws if it is
 * called a second time.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  /**
   * Held so unbind can remove the skip text's click listener.
   */
  private View skipTextView;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // Uses the decor view, so the layout must already be set on the activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_splash_id, "field 'tvTheLast' and method 'GoToNextPager'");
    target.tvTheLast = Utils.castView(view, R.id.textview_splash_id, "field 'tvTheLast'", TextView.class);
    skipTextView = view;
    // Repeat clicks that come too close together are debounced, so the next page is opened once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoToNextPager();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails on the check above.
    this.target = null;

    target.imageView = null;
    target.tvTheLast = null;

    skipTextView.setOnClickListener(null);
    skipTextView = null;
  }
}
