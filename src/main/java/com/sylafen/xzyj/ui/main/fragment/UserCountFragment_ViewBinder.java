/*
 * Butter Knife entry point for UserCountFragment: bind only builds a
 * UserCountFragment_ViewBinding, whose constructor does the lookups.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCountFragment_ViewBinder implements ViewBinder<UserCountFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserCountFragment target, Object source) {
    return new UserCountFragment_ViewBinding<>(target, finder, source);
  }
}
