/*
 * Lets ButterKnife bind a NetworkSettingActivity by returning a new
 * NetworkSettingActivity_ViewBinding for the given target, finder and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkSettingActivity_ViewBinder implements ViewBinder<NetworkSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, NetworkSettingActivity target, Object source) {
    return new NetworkSettingActivity_ViewBinding<>(target, finder, source);
  }
}
