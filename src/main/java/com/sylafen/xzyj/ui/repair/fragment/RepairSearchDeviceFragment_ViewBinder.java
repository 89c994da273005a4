/*
 * Factory that ButterKnife calls to bind a RepairSearchDeviceFragment to a view source; the
 * returned Unbinder is the binding that must later be released.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairSearchDeviceFragment_ViewBinder implements ViewBinder<RepairSearchDeviceFragment> {
  @Override
  public Unbinder bind(Finder finder, RepairSearchDeviceFragment target, Object source) {
    return new RepairSearchDeviceFragment_ViewBinding<>(target, finder, source);
  }
}
