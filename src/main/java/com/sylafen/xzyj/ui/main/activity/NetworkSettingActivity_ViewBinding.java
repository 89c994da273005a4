/*
 * Binds NetworkSettingActivity's views: the constructor finds the checkbox and the back button,
 * stores the checkbox in the activity and routes clicks on both to onClickEvent, and unbind undoes
 * all of this.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class NetworkSettingActivity_ViewBinding<T extends NetworkSettingActivity> implements Unbinder {
  protected T target;

  private View cbNetworkSettingView;

  private View ivBackView;

  public NetworkSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source, and the description string names the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.cb_network_setting, "field 'cbNetworkSetting' and method 'onClickEvent'");
    target.cbNetworkSetting = finder.castView(view, R.id.cb_network_setting, "field 'cbNetworkSetting'", CheckBox.class);
    cbNetworkSettingView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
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
    // A second unbind throws, because the first one sets target to null at its end; listeners are
    // detached and references cleared so the views stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbNetworkSetting = null;

    cbNetworkSettingView.setOnClickListener(null);
    cbNetworkSettingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
