/*
 * Creates a MainActivity_ViewBinding for the given target, finder and source, and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.activity.MainActivity> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.activity.MainActivity target, Object source) {
    return new com.sylafen.xzyj.ui.main.activity.MainActivity_ViewBinding<>(target, finder, source);
  }
}
