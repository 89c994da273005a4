/*
 * Factory that Butter Knife calls to bind a DeviceLinkSettingActivity; bind returns a new binding
 * that wires the views and clicks, and its unbind undoes that wiring.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceLinkSettingActivity_ViewBinder implements ViewBinder<DeviceLinkSettingActivity>{
    @Override
    public Unbinder bind(Finder finder, DeviceLinkSettingActivity target, Object source) {
        return new DeviceLinkSettingActivity_ViewBinding<>(target, finder, source);
    }
}
