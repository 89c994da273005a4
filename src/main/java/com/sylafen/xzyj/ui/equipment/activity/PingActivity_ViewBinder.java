/*
 * Binds a PingActivity by returning a PingActivity_ViewBinding, which fills its view fields and
 * later clears them through unbind.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingActivity_ViewBinder implements ViewBinder<PingActivity> {
  @Override
  public Unbinder bind(Finder finder, PingActivity target, Object source) {
    return new PingActivity_ViewBinding<>(target, finder, source);
  }
}
