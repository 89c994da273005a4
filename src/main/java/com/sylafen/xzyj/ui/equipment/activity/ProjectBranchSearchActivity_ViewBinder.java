/*
 * Supplies the binding for ProjectBranchSearchActivity: bind builds a
 * ProjectBranchSearchActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectBranchSearchActivity_ViewBinder implements ViewBinder<ProjectBranchSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectBranchSearchActivity target, Object source) {
    return new ProjectBranchSearchActivity_ViewBinding<>(target, finder, source);
  }
}
