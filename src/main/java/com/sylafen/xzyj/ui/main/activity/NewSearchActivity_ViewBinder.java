/*
 * Passes the activity, finder and source to NewSearchActivity_ViewBinding, whose constructor does
 * the view lookups and which is returned as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSearchActivity_ViewBinder implements ViewBinder<NewSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSearchActivity target, Object source) {
    return new NewSearchActivity_ViewBinding<>(target, finder, source);
  }
}
