package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

/**
 * Holds the views and click listeners bound into one ForgetInfoActivity until unbind is called.
 * Each instance serves a single bind.
 */
public class ForgetInfoActivity_ViewBinding<T extends ForgetInfoActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btNextView;

  public ForgetInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Back and Next both go to onClickEvent, so that method must tell them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClickEvent'");
    btNextView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etProjectName = null;
    target.etPhoneNumber = null;

    // The listeners capture target, so they are removed before the views are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
