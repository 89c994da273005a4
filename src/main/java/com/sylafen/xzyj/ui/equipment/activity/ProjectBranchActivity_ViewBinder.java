/*
 * Supplies the binding for ProjectBranchActivity: bind passes the target, finder and source to a
 * new ProjectBranchActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectBranchActivity_ViewBinder implements ViewBinder<ProjectBranchActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectBranchActivity target, Object source) {
    return new ProjectBranchActivity_ViewBinding<>(target, finder, source);
  }
}
