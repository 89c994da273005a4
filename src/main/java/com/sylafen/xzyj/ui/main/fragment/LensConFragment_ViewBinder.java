/*
 * Butter Knife entry for LensConFragment: bind constructs a LensConFragment_ViewBinding that fills
 * the fragment's view fields and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LensConFragment_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.fragment.LensConFragment> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.fragment.LensConFragment target,
      Object source) {
    return new LensConFragment_ViewBinding<>(target, finder, source);
  }
}
