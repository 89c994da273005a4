/*
 * Creates the view binding for a RepairActivity by handing the target, finder and source to
 * RepairActivity_ViewBinding.
 */
package com.sylafen.xzyj.ui.repair.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairActivity_ViewBinder implements ViewBinder<RepairActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairActivity target, Object source) {
    return new RepairActivity_ViewBinding<>(target, finder, source);
  }
}
