/*
 * Lets ButterKnife create a NewAddActivity_ViewBinding for a NewAddActivity by passing finder,
 * target and source straight to its constructor.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAddActivity_ViewBinder implements ViewBinder<NewAddActivity> {
  @Override
  public Unbinder bind(Finder finder, NewAddActivity target, Object source) {
    return new NewAddActivity_ViewBinding<>(target, finder, source);
  }
}
