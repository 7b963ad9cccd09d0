/*
 * Connects an EducationFragment to its inflated layout. The constructor finds each required view
 * by ID, stores two of them in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. Each view with a listener is also kept in a field of its own, so
 * unbind can detach the listener later. The constructor must run before the fragment uses its
 * bound fields, and unbind may succeed only once per instance.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class EducationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail with IllegalStateException.
   */
  private EducationFragment target;

  private View viewEduContinue;

  private View viewEducationMore;

  private View viewLiveMore;

  private View viewLiveOne;

  private View viewLiveH5;

  private View viewLiveTwo;

  private View viewLiveThree;

  public EducationFragment_ViewBinding(final EducationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fl_edu_continue, "field 'fgEducationContinue' and method 'ToEduContinue'");
    target.fgEducationContinue = Utils.castView(view, R.id.fl_edu_continue, "field 'fgEducationContinue'", FrameLayout.class);
    viewEduContinue = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // next main-thread pass, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToEduContinue();
      }
    });
    // tvTitle gets no listener, so it needs no View field of its own for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education_more, "method 'toEducationMore'");
    viewEducationMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEducationMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_more, "method 'toLiveMore'");
    viewLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLiveMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmlayout_live_01, "method 'toLiveOne'");
    viewLiveOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLiveOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmlayout_live_02, "method 'toLiveH5'");
    viewLiveH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLiveH5();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmlayout_live_03, "method 'toLiveTwo'");
    viewLiveTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLiveTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fmlayout_live_04, "method 'toLiveThere'");
    viewLiveThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLiveThere();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled below after this binding lets go of it.
    EducationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgEducationContinue = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous listener's reference to target, which it captured
    // when the constructor ran.
    viewEduContinue.setOnClickListener(null);
    viewEduContinue = null;
    viewEducationMore.setOnClickListener(null);
    viewEducationMore = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewLiveOne.setOnClickListener(null);
    viewLiveOne = null;
    viewLiveH5.setOnClickListener(null);
    viewLiveH5 = null;
    viewLiveTwo.setOnClickListener(null);
    viewLiveTwo = null;
    viewLiveThree.setOnClickListener(null);
    viewLiveThree = null;
  }
}
