/*
 * Creates a DeviceVlanSettingActivity_ViewBinding for the given target and source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceVlanSettingActivity_ViewBinder implements ViewBinder<DeviceVlanSettingActivity> {
    @Override
    public Unbinder bind(Finder finder, DeviceVlanSettingActivity target, Object source) {
        return new DeviceVlanSettingActivity_ViewBinding<>(target, finder, source);
    }
}
