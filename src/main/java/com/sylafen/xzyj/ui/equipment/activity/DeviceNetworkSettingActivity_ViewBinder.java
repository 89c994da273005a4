/*
 * Butter Knife binder that passes the target, finder and source to a new
 * DeviceNetworkSettingActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceNetworkSettingActivity_ViewBinder implements ViewBinder<DeviceNetworkSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceNetworkSettingActivity target, Object source) {
    return new DeviceNetworkSettingActivity_ViewBinding<>(target, finder, source);
  }
}
