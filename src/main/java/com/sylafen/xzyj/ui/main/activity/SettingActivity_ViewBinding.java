/*
 * Attaches a debounced click listener to each of five SettingActivity views, all routed to
 * onClickEvent. No view is stored in the activity; the views are kept here only so unbind can
 * detach them. Each findRequiredView throws if its id is missing from the layout, and unbinding
 * twice throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View rlNetworkSettingView;

  private View rl2View;

  private View rlUpdatePasswordView;

  private View rlAboutAppView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    // The debouncing listener drops repeat clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_network_setting, "method 'onClickEvent'");
    rlNetworkSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClickEvent'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update_password, "method 'onClickEvent'");
    rlUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_app, "method 'onClickEvent'");
    rlAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners releases the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNetworkSettingView.setOnClickListener(null);
    rlNetworkSettingView = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rlUpdatePasswordView.setOnClickListener(null);
    rlUpdatePasswordView = null;
    rlAboutAppView.setOnClickListener(null);
    rlAboutAppView = null;

    this.target = null;
  }
}
