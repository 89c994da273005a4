/*
 * Supplies the ButterKnife binder for UpdatePasswordActivity: bind simply creates an
 * UpdatePasswordActivity_ViewBinding for the given finder, target and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePasswordActivity_ViewBinder implements ViewBinder<UpdatePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdatePasswordActivity target, Object source) {
    return new UpdatePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
