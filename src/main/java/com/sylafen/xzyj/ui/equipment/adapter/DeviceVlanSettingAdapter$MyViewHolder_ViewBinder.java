/*
 * Hands ButterKnife a binder for DeviceVlanSettingAdapter.MyViewHolder: each bind call builds a
 * DeviceVlanSettingAdapter$MyViewHolder_ViewBinding that fills the holder's views and is returned
 * as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceVlanSettingAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<DeviceVlanSettingAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeviceVlanSettingAdapter.MyViewHolder target,
      Object source) {
    return new DeviceVlanSettingAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
