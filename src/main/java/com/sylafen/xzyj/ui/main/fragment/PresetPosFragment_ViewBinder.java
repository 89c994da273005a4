/*
 * Creates a PresetPosFragment_ViewBinding for the target, which fills its view fields; the
 * returned Unbinder clears them.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PresetPosFragment_ViewBinder implements ViewBinder<PresetPosFragment> {
  @Override
  public Unbinder bind(Finder finder, PresetPosFragment target, Object source) {
    return new PresetPosFragment_ViewBinding<>(target, finder, source);
  }
}
