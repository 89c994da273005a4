/*
 * ButterKnife entry point for CreateProjectAddActivity1: bind builds the binding that fills its
 * view fields and click listeners, and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateProjectAddActivity1_ViewBinder implements ViewBinder<CreateProjectAddActivity1> {
  @Override
  public Unbinder bind(Finder finder, CreateProjectAddActivity1 target, Object source) {
    return new CreateProjectAddActivity1_ViewBinding<>(target, finder, source);
  }
}
