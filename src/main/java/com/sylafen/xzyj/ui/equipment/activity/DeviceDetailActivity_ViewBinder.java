/*
 * Creates the Butterknife binder for DeviceDetailActivity by building a
 * DeviceDetailActivity_ViewBinding over the given target, finder and source.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceDetailActivity_ViewBinder implements ViewBinder<DeviceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceDetailActivity target, Object source) {
    return new DeviceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
