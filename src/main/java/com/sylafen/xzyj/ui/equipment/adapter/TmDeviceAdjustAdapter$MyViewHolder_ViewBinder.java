/*
 * Hands ButterKnife a binder for TmDeviceAdjustAdapter.MyViewHolder. Each bind call returns a new
 * binding that fills the holder's six view fields and can clear them later.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TmDeviceAdjustAdapter$MyViewHolder_ViewBinder implements ViewBinder<TmDeviceAdjustAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TmDeviceAdjustAdapter.MyViewHolder target, Object source) {
    return new TmDeviceAdjustAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
