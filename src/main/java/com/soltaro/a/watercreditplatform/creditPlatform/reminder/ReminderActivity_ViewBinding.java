/*
 * Connects ReminderActivity to its views. The constructor finds the title text, the back icon and
 * the five section containers in the given root view, assigns them to the activity's fields and
 * makes a click on the icon call finishIt. unbind clears those fields and the click listener, and
 * may run only once.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity target;

  private View leftIVView;

  public ReminderActivity_ViewBinding(com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity target) {
    // Without a root view, the lookups search the decor view of the activity's window, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReminderActivity_ViewBinding(final com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'textView'", TextView.class);
    View view;
    // A missing or wrongly typed view makes these lookups throw, and the quoted field description
    // goes into the error message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.ivLeft, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread has handled
    // the first one, so a quick double tap calls finishIt only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
    target.llbzjwzDow = Utils.findRequiredViewAsType(source, R.id.llbzjwzDow, "field 'llbzjwzDow'", LinearLayout.class);
    target.llSynchronization = Utils.findRequiredViewAsType(source, R.id.llSynchronization, "field 'llSynchronization'", LinearLayout.class);
    target.llEvaState = Utils.findRequiredViewAsType(source, R.id.llEvaState, "field 'llEvaState'", LinearLayout.class);
    target.llProblems = Utils.findRequiredViewAsType(source, R.id.llProblems, "field 'llProblems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llImportantHints = null;
    target.llbzjwzDow = null;
    target.llSynchronization = null;
    target.llEvaState = null;
    target.llProblems = null;

    // Detaching the listener drops the icon's reference to the activity through the anonymous
    // click handler.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
