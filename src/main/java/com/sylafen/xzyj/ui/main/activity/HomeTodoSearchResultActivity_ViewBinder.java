/*
 * Lets ButterKnife bind a HomeTodoSearchResultActivity by creating a
 * HomeTodoSearchResultActivity_ViewBinding for the given target, finder and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTodoSearchResultActivity_ViewBinder implements ViewBinder<HomeTodoSearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeTodoSearchResultActivity target, Object source) {
    return new HomeTodoSearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
