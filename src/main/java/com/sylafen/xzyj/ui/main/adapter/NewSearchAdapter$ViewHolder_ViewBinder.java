/*
 * Connects the view-binding library to NewSearchAdapter.ViewHolder. bind returns a new binding
 * object that looks up its views.
 */
package com.sylafen.xzyj.ui.main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class NewSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<NewSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final NewSearchAdapter.ViewHolder target,
      Object source) {
    return new NewSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
