/*
 * Implements ButterKnife's ViewBinder for SearchWorkReceiveActivity. Each bind call creates a new
 * SearchWorkReceiveActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchWorkReceiveActivity_ViewBinder implements ViewBinder<SearchWorkReceiveActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchWorkReceiveActivity target, Object source) {
    return new SearchWorkReceiveActivity_ViewBinding<>(target, finder, source);
  }
}
