/*
 * ButterKnife entry point for CreateProjectSuccActivity: bind returns a new
 * CreateProjectSuccActivity_ViewBinding for the target as its Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateProjectSuccActivity_ViewBinder implements ViewBinder<CreateProjectSuccActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateProjectSuccActivity target, Object source) {
    return new CreateProjectSuccActivity_ViewBinding<>(target, finder, source);
  }
}
