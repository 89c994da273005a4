/*
 * Supplies ButterKnife with the factory for AddUserActivity: each bind call builds a new
 * AddUserActivity_ViewBinding over the target and source views.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddUserActivity_ViewBinder implements ViewBinder<AddUserActivity> {
  @Override
  public Unbinder bind(Finder finder, AddUserActivity target, Object source) {
    return new AddUserActivity_ViewBinding<>(target, finder, source);
  }
}
