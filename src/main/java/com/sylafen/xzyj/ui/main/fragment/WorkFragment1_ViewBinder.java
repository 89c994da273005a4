/*
 * Creates the WorkFragment1_ViewBinding that finds the fragment's views and wires its clicks; the
 * returned Unbinder clears them later.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkFragment1_ViewBinder implements ViewBinder<WorkFragment1> {
  @Override
  public Unbinder bind(Finder finder, WorkFragment1 target, Object source) {
    return new WorkFragment1_ViewBinding<>(target, finder, source);
  }
}
