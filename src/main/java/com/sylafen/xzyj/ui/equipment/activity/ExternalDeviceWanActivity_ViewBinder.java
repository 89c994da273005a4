/*
 * Builds an ExternalDeviceWanActivity_ViewBinding for the given target, finder and source, and
 * returns it to ButterKnife as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExternalDeviceWanActivity_ViewBinder implements ViewBinder<ExternalDeviceWanActivity> {
  @Override
  public Unbinder bind(Finder finder, ExternalDeviceWanActivity target, Object source) {
    return new ExternalDeviceWanActivity_ViewBinding<>(target, finder, source);
  }
}
