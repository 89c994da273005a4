/*
 * Fills a MyViewHolder's name, cb and divider fields from its item view by id, and nulls them
 * again on unbind. Every lookup is required, so a layout without one of the three ids fails at
 * bind time. The divider is looked up without a type check, since the field is a plain View.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceLinkSettingAdapter$MyViewHolder_ViewBinding<T extends DeviceLinkSettingAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public DeviceLinkSettingAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_device_link_name, "field 'name'", TextView.class);
    target.cb = finder.findRequiredViewAsType(source, R.id.cb_device_link_select, "field 'cb'", CheckBox.class);
    target.divider = finder.findRequiredView(source, R.id.v_device_link_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.cb = null;
    target.divider = null;

    this.target = null;
  }
}
