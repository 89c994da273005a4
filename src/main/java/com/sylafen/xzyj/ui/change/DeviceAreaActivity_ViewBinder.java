/*
 * Creates the binding object that connects DeviceAreaActivity's list view and back handler, and
 * returns it as an Unbinder.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceAreaActivity_ViewBinder implements ViewBinder<DeviceAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceAreaActivity target, Object source) {
    return new DeviceAreaActivity_ViewBinding<>(target, finder, source);
  }
}
