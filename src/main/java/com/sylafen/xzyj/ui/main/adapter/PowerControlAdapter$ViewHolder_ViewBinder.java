/*
 * Supplies ButterKnife with the binding for PowerControlAdapter.ViewHolder: bind returns a new
 * ViewBinding, which looks up the holder's views in source, and the caller keeps it as the
 * Unbinder.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PowerControlAdapter$ViewHolder_ViewBinder implements ViewBinder<PowerControlAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PowerControlAdapter.ViewHolder target, Object source) {
    return new PowerControlAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
