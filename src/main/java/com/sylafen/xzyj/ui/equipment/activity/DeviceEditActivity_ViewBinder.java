/*
 * Creates the Butterknife binder for DeviceEditActivity by building a
 * DeviceEditActivity_ViewBinding over the given target, finder and source.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceEditActivity_ViewBinder implements ViewBinder<DeviceEditActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceEditActivity target, Object source) {
    return new DeviceEditActivity_ViewBinding<>(target, finder, source);
  }
}
