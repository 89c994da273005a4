/*
 * Creates a new RepairAreaTreeFragment_ViewBinding on each bind call from the fragment, finder and
 * view source, and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairAreaTreeFragment_ViewBinder implements ViewBinder<RepairAreaTreeFragment> {
  @Override
  public Unbinder bind(Finder finder, RepairAreaTreeFragment target, Object source) {
    return new RepairAreaTreeFragment_ViewBinding<>(target, finder, source);
  }
}
