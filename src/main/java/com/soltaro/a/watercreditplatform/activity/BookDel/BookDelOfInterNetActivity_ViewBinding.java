/*
 * Binds the book-reading screen's views and click handlers onto the activity's fields, and later
 * undoes that. A constructor looks up each required view in a source view and stores it on the
 * target, wiring the left and right icons to ToBack and ivRightClick. unbind then nulls those
 * fields and detaches both listeners, and may run only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.BookDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;

public class BookDelOfInterNetActivity_ViewBinding implements Unbinder {
  private BookDelOfInterNetActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the left icon; ivRightIconView does
   * the same for the right icon.
   */
  private View ivLeftView;

  private View ivRightIconView;

  @UiThread
  public BookDelOfInterNetActivity_ViewBinding(BookDelOfInterNetActivity target) {
    // Uses the activity's whole window decor view as the root, so every id below is searched
    // across the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDelOfInterNetActivity_ViewBinding(final BookDelOfInterNetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // missing any of these views fails here rather than later with a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap does not run ToBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'iv_rightIcon' and method 'ivRightClick'");
    target.iv_rightIcon = Utils.castView(view, R.id.iv_rightIcon, "field 'iv_rightIcon'", ImageView.class);
    ivRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRightClick();
      }
    });
    target.tvpage = Utils.findRequiredViewAsType(source, R.id.tvpage, "field 'tvpage'", TextView.class);
    target.llRefload = Utils.findRequiredViewAsType(source, R.id.llRefload, "field 'llRefload'", LinearLayout.class);
    target.button_expandable = Utils.findRequiredViewAsType(source, R.id.button_expandable, "field 'button_expandable'", AllAngleExpandableButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDelOfInterNetActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call finds null and throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.iv_rightIcon = null;
    target.tvpage = null;
    target.llRefload = null;
    target.button_expandable = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
  }
}
