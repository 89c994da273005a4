/*
 * Implements ButterKnife's ViewBinder for SelectUnitsActivity. Each bind call creates a
 * SelectUnitsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectUnitsActivity_ViewBinder implements ViewBinder<SelectUnitsActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectUnitsActivity target, Object source) {
    return new SelectUnitsActivity_ViewBinding<>(target, finder, source);
  }
}
