/*
 * Binds the views of ZhiliangyuanOperSubActivity. It looks up the title, back arrow and expandable
 * list by id and assigns them to the activity's fields. The back arrow gets a debouncing listener
 * that calls jumpToBack. unbind nulls the fields and removes that listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanOperSubActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanOperSubActivity target;

  private View leftIVView;

  public ZhiliangyuanOperSubActivity_ViewBinding(ZhiliangyuanOperSubActivity target) {
    // Uses the window decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanOperSubActivity_ViewBinding(final ZhiliangyuanOperSubActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Fails with a message naming both the field and jumpToBack if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanOperSubActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.expandableListView = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
