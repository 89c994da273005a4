/*
 * Lets ButterKnife bind a RetrieveActivity by creating a RetrieveActivity_ViewBinding for the
 * given target, finder and view source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetrieveActivity_ViewBinder implements ViewBinder<RetrieveActivity> {
  @Override
  public Unbinder bind(Finder finder, RetrieveActivity target, Object source) {
    return new RetrieveActivity_ViewBinding<>(target, finder, source);
  }
}
