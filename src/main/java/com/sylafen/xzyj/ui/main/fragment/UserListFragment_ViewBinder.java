/*
 * Butter Knife binder that creates a UserListFragment_ViewBinding for the fragment and source and
 * returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserListFragment_ViewBinder implements ViewBinder<UserListFragment> {
  @Override
  public Unbinder bind(Finder finder, UserListFragment target, Object source) {
    return new UserListFragment_ViewBinding<>(target, finder, source);
  }
}
