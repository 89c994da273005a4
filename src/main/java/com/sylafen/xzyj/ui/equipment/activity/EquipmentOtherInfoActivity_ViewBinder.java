/*
 * Creates the binding that attaches this activity's views and back-button click when ButterKnife
 * binds the activity.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentOtherInfoActivity_ViewBinder implements ViewBinder<EquipmentOtherInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, EquipmentOtherInfoActivity target, Object source) {
    return new EquipmentOtherInfoActivity_ViewBinding<>(target, finder, source);
  }
}
