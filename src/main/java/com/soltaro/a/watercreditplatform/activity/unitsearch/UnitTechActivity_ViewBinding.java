/*
 * Attaches UnitTechActivity's three view fields and the back icon's click, which calls ToBack, and
 * releases them in unbind.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitTechActivity_ViewBinding implements Unbinder {
  private UnitTechActivity target;

  private View ivLeftView;

  public UnitTechActivity_ViewBinding(UnitTechActivity target) {
    // Views are looked up in the activity's decor view; findRequiredView throws if an id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public UnitTechActivity_ViewBinding(final UnitTechActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_public_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_public_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks in quick succession, so one tap produces one ToBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitTech, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitTechActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;

    // Removing the listener releases the activity reference held by the anonymous click class.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
