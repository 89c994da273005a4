/*
 * Butter Knife entry point for ChartListFragment: bind passes the finder, fragment and view source
 * to a new ChartListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChartListFragment_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.fragment.ChartListFragment> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.fragment.ChartListFragment target,
      Object source) {
    return new ChartListFragment_ViewBinding<>(target, finder, source);
  }
}
