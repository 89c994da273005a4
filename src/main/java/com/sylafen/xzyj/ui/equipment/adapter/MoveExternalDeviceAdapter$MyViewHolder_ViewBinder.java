/*
 * Supplies ButterKnife's binder for the device-list row holder; bind only builds the matching
 * ViewBinding, which fills the holder's views and acts as its Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoveExternalDeviceAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<MoveExternalDeviceAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MoveExternalDeviceAdapter.MyViewHolder target, Object source) {
    return new MoveExternalDeviceAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
