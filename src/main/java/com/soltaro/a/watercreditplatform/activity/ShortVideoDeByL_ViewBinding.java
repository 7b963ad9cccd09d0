/*
 * Assigns ShortVideoDeByL's six view fields from a root view by id through ButterKnife's Utils,
 * failing if any view is absent or of the wrong type. No listeners are attached here, so unbind
 * only clears the fields. A second unbind throws.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.iconcountview.IconCountView;

public class ShortVideoDeByL_ViewBinding implements Unbinder {
  private ShortVideoDeByL target;

  public ShortVideoDeByL_ViewBinding(ShortVideoDeByL target) {
    // Uses the activity's decor view as the root, so the ids must exist in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoDeByL_ViewBinding(ShortVideoDeByL target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzVideoPlayer_shortVideoShow, "field 'jzvdStd'", JzvdStd.class);
    target.iv_leftIcon = Utils.findRequiredViewAsType(source, R.id.iv_leftIcon, "field 'iv_leftIcon'", ImageView.class);
    target.icv_shortVideoShow_like = Utils.findRequiredViewAsType(source, R.id.icv_shortVideoShow_like, "field 'icv_shortVideoShow_like'", IconCountView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind sees null and throws
    // IllegalStateException.
    ShortVideoDeByL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.iv_leftIcon = null;
    target.icv_shortVideoShow_like = null;
    target.tvname = null;
    target.tvcontent = null;
    target.tvtime = null;
  }
}
