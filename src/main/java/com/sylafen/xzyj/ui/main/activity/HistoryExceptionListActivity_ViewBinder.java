package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryExceptionListActivity_ViewBinder implements ViewBinder<HistoryExceptionListActivity> {
  @Override
  public Unbinder bind(Finder finder, HistoryExceptionListActivity target, Object source) {
    // Returns a new binding for this target. Keep it so the views can be unbound later.
    return new HistoryExceptionListActivity_ViewBinding<>(target, finder, source);
  }
}
