/*
 * Lets ButterKnife bind a ScanResultActivity by creating a ScanResultActivity_ViewBinding for the
 * given target, finder and view source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanResultActivity_ViewBinder implements ViewBinder<ScanResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanResultActivity target, Object source) {
    return new ScanResultActivity_ViewBinding<>(target, finder, source);
  }
}
