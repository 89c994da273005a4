/*
 * Butter Knife binder: bind returns a new WorkEventAdapter$ViewHolder_ViewBinding, which looks up
 * the holder's views in source through the finder and returns them as one Unbinder.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkEventAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkEventAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkEventAdapter.ViewHolder target, Object source) {
    return new WorkEventAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
