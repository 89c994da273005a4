/*
 * Builds the binding object for ResetPwdActivity's fields and clicks, and returns it for later
 * unbinding.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPwdActivity_ViewBinder implements ViewBinder<ResetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetPwdActivity target, Object source) {
    return new ResetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
