/*
 * Creates the LinkLineActivity_ViewBinding for a target and returns it as the Unbinder that clears
 * those bindings.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LinkLineActivity_ViewBinder implements ViewBinder<LinkLineActivity> {
  @Override
  public Unbinder bind(Finder finder, LinkLineActivity target, Object source) {
    return new LinkLineActivity_ViewBinding<>(target, finder, source);
  }
}
