/*
 * Hands ButterKnife a binder for SelectDeviceWanAdapter.MyViewHolder. Each bind call returns a new
 * binding that fills the holder's view fields.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDeviceWanAdapter$MyViewHolder_ViewBinder implements ViewBinder<SelectDeviceWanAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectDeviceWanAdapter.MyViewHolder target, Object source) {
    return new SelectDeviceWanAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
