/*
 * Creates the view binding for a MapListAdapter.MyViewHolder; bind passes its arguments to
 * MapListAdapter$MyViewHolder_ViewBinding, which fills the holder's three view fields.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapListAdapter$MyViewHolder_ViewBinder implements ViewBinder<MapListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MapListAdapter.MyViewHolder target, Object source) {
    return new MapListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
