/*
 * Assigns the input field and commit button of InputCodeActivity and routes back-button clicks to
 * its onClickEvent, undoing all of it on unbind.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class InputCodeActivity_ViewBinding<T extends InputCodeActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public InputCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCommit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.tvCommit = null;

    // The back button's listener is removed and its view reference dropped, so the old listener
    // cannot reach a target that has been unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
