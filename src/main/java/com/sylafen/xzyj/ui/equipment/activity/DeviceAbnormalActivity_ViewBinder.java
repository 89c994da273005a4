/*
 * Binder for DeviceAbnormalActivity; bind only creates a DeviceAbnormalActivity_ViewBinding, which
 * does all the lookups and returns itself as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceAbnormalActivity_ViewBinder implements ViewBinder<DeviceAbnormalActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceAbnormalActivity target, Object source) {
    return new DeviceAbnormalActivity_ViewBinding<>(target, finder, source);
  }
}
