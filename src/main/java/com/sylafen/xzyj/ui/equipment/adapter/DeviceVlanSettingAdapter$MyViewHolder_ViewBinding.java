/*
 * Fills the name, delete and divider fields of a DeviceVlanSettingAdapter.MyViewHolder from its
 * row layout by id, typed through the Finder where a class is given, and unbind nulls those fields
 * and the stored target.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceVlanSettingAdapter$MyViewHolder_ViewBinding<T extends DeviceVlanSettingAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public DeviceVlanSettingAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_device_vlan_name, "field 'name'", TextView.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.ib_device_vlan_delete, "field 'delete'", ImageButton.class);
    target.divider = finder.findRequiredView(source, R.id.v_device_vlan_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.delete = null;
    target.divider = null;

    this.target = null;
  }
}
