/*
 * Binds a SelectWorkLogReceiveActivity by creating a SelectWorkLogReceiveActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectWorkLogReceiveActivity_ViewBinder implements ViewBinder<SelectWorkLogReceiveActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectWorkLogReceiveActivity target, Object source) {
    return new SelectWorkLogReceiveActivity_ViewBinding<>(target, finder, source);
  }
}
