/*
 * Supplies ButterKnife with the factory for CreateProjectActivity: each bind call builds a new
 * CreateProjectActivity_ViewBinding for the target and source.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateProjectActivity_ViewBinder implements ViewBinder<CreateProjectActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateProjectActivity target, Object source) {
    return new CreateProjectActivity_ViewBinding<>(target, finder, source);
  }
}
