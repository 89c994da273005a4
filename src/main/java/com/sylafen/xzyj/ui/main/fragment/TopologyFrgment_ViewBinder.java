/*
 * Lets ButterKnife bind a TopologyFrgment: bind creates a TopologyFrgment_ViewBinding for the
 * target from the given finder and source.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopologyFrgment_ViewBinder implements ViewBinder<TopologyFrgment> {
  @Override
  public Unbinder bind(Finder finder, TopologyFrgment target, Object source) {
    return new TopologyFrgment_ViewBinding<>(target, finder, source);
  }
}
