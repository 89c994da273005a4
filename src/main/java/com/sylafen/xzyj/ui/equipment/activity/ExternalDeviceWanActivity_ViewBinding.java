/*
 * Binds the rv_device_wan list of ExternalDeviceWanActivity and sends back-icon clicks to goBack
 * through a debounced listener. unbind clears the field and removes the listener, and it fails
 * with IllegalStateException if the binding was already cleared.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class ExternalDeviceWanActivity_ViewBinding<T extends ExternalDeviceWanActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public ExternalDeviceWanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv_device_wan = finder.findRequiredViewAsType(source, R.id.rv_device_wan, "field 'rv_device_wan'", RecyclerView.class);
    // The back icon has no target field; it is kept here only so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_device_wan = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
