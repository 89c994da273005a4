/*
 * Binds an EquipExternalDeviceActivity by returning a new EquipExternalDeviceActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipExternalDeviceActivity_ViewBinder implements ViewBinder<EquipExternalDeviceActivity> {
  @Override
  public Unbinder bind(Finder finder, EquipExternalDeviceActivity target, Object source) {
    return new EquipExternalDeviceActivity_ViewBinding<>(target, finder, source);
  }
}
