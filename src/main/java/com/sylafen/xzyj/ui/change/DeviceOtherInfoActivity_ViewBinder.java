/*
 * Creates the DeviceOtherInfoActivity_ViewBinding for a target, handing back its Unbinder so the
 * bindings can later be cleared.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceOtherInfoActivity_ViewBinder implements ViewBinder<DeviceOtherInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceOtherInfoActivity target, Object source) {
    return new DeviceOtherInfoActivity_ViewBinding<>(target, finder, source);
  }
}
