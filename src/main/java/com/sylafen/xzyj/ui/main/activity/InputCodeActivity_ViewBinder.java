/*
 * Lets ButterKnife bind an InputCodeActivity by creating an InputCodeActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputCodeActivity_ViewBinder implements ViewBinder<InputCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, InputCodeActivity target, Object source) {
    return new InputCodeActivity_ViewBinding<>(target, finder, source);
  }
}
