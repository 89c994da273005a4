/*
 * Lets ButterKnife bind a MapActivity by building a MapActivity_ViewBinding from the target and
 * the source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapActivity_ViewBinder implements ViewBinder<MapActivity> {
  @Override public Unbinder bind(Finder finder, MapActivity target, Object source) {
    return new MapActivity_ViewBinding<>(target, finder, source);
  }
}
