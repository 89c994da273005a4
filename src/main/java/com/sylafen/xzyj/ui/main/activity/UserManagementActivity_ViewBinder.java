/*
 * Implements ButterKnife's ViewBinder for UserManagementActivity. Each bind call creates a
 * UserManagementActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserManagementActivity_ViewBinder implements ViewBinder<UserManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, UserManagementActivity target, Object source) {
    return new UserManagementActivity_ViewBinding<>(target, finder, source);
  }
}
