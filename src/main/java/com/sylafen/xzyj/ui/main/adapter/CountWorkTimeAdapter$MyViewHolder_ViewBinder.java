/*
 * Connects the view-binding library to CountWorkTimeAdapter.MyViewHolder. bind passes the finder,
 * the holder and the source view to a new binding object, and that object does every field lookup.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class CountWorkTimeAdapter$MyViewHolder_ViewBinder implements ViewBinder<CountWorkTimeAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CountWorkTimeAdapter.MyViewHolder target,
      Object source) {
    return new CountWorkTimeAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
