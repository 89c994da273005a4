/*
 * Assigns the message and device labels of DeviceAbnormalActivity. It also connects both the back
 * icon and the bottom back button to back() through debounced listeners. The two clickable views
 * are kept here so unbind can detach them. unbind nulls the label fields and listeners and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceAbnormalActivity_ViewBinding<T extends DeviceAbnormalActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btAbnormalBackView;

  public DeviceAbnormalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_abnormal_msg, "field 'tvMsg'", TextView.class);
    target.tvDevice = finder.findRequiredViewAsType(source, R.id.tv_abnormal_device, "field 'tvDevice'", TextView.class);
    // Both ids call the same back(), but each view has its own field so each listener can be
    // removed on its own.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_abnormal_back, "method 'back'");
    btAbnormalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.tvDevice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btAbnormalBackView.setOnClickListener(null);
    btAbnormalBackView = null;

    this.target = null;
  }
}
