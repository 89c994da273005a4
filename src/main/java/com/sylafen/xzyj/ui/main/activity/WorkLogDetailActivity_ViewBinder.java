/*
 * Hands ButterKnife a WorkLogDetailActivity_ViewBinding for the given activity and source; the
 * returned Unbinder undoes it.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkLogDetailActivity_ViewBinder implements ViewBinder<WorkLogDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkLogDetailActivity target, Object source) {
    return new WorkLogDetailActivity_ViewBinding<>(target, finder, source);
  }
}
