/*
 * Creates the binding object for DeviceChangeActivity and returns it as the Unbinder that later
 * releases its views.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceChangeActivity_ViewBinder implements ViewBinder<DeviceChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceChangeActivity target, Object source) {
    return new DeviceChangeActivity_ViewBinding<>(target, finder, source);
  }
}
