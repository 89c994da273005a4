/*
 * Connects the view-binding library to JobAdapter.MyViewHolder. bind returns a new binding object
 * that does the field lookups.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class JobAdapter$MyViewHolder_ViewBinder implements ViewBinder<JobAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final JobAdapter.MyViewHolder target, Object source) {
    return new JobAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
