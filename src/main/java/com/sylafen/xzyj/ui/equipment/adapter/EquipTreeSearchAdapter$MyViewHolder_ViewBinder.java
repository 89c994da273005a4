/*
 * Hands ButterKnife a binder for EquipTreeSearchAdapter.MyViewHolder; each bind call returns a new
 * EquipTreeSearchAdapter$MyViewHolder_ViewBinding that fills the holder's views.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipTreeSearchAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<EquipTreeSearchAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EquipTreeSearchAdapter.MyViewHolder target, Object source) {
    return new EquipTreeSearchAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
