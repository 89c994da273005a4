/*
 * Butter Knife entry for HomeFragment: bind hands everything to a new HomeFragment_ViewBinding and
 * returns it as the Unbinder that releases the fragment's views.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.fragment.HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.fragment.HomeFragment target,
      Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
