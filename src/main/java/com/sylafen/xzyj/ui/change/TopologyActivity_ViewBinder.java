/*
 * Lets ButterKnife bind a TopologyActivity by building a TopologyActivity_ViewBinding from the
 * given finder, target and source.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopologyActivity_ViewBinder implements ViewBinder<TopologyActivity> {
  @Override
  public Unbinder bind(Finder finder, TopologyActivity target, Object source) {
    return new TopologyActivity_ViewBinding<>(target, finder, source);
  }
}
