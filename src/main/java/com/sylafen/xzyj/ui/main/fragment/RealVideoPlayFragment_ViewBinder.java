/*
 * Lets ButterKnife bind a RealVideoPlayFragment: bind returns a RealVideoPlayFragment_ViewBinding,
 * which finds the five bound views and later clears them.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealVideoPlayFragment_ViewBinder implements ViewBinder<RealVideoPlayFragment> {
  @Override
  public Unbinder bind(Finder finder, RealVideoPlayFragment target, Object source) {
    return new RealVideoPlayFragment_ViewBinding<>(target, finder, source);
  }
}
