/*
 * Butter Knife entry point for WorkLogActivity: bind hands target, finder and source to a new
 * WorkLogActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkLogActivity_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.activity.WorkLogActivity> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.activity.WorkLogActivity target, Object source) {
    return new com.sylafen.xzyj.ui.main.activity.WorkLogActivity_ViewBinding<>(target, finder, source);
  }
}
