/*
 * Creates the binding for a DeviceLinkSettingAdapter.MyViewHolder; the returned object's
 * constructor does the view lookups, and the caller uses it as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceLinkSettingAdapter$MyViewHolder_ViewBinder implements ViewBinder<DeviceLinkSettingAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeviceLinkSettingAdapter.MyViewHolder target, Object source) {
    return new DeviceLinkSettingAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
