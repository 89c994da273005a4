/*
 * Creates a PtzConFragment_ViewBinding for the target, filling its view fields; the returned
 * Unbinder clears them.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PtzConFragment_ViewBinder implements ViewBinder<PtzConFragment> {
  @Override
  public Unbinder bind(Finder finder, PtzConFragment target, Object source) {
    return new PtzConFragment_ViewBinding<>(target, finder, source);
  }
}
