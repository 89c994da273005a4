/*
 * Implements ButterKnife's ViewBinder for SelectUnitActivity. Each bind call creates a
 * SelectUnitActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectUnitActivity_ViewBinder implements ViewBinder<SelectUnitActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectUnitActivity target, Object source) {
    return new SelectUnitActivity_ViewBinding<>(target, finder, source);
  }
}
