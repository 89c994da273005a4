/*
 * Supplies ButterKnife's binder for the branch-search row holder; bind only builds the matching
 * ViewBinding, which fills the holder's views and acts as its Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectBranchSearchAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<ProjectBranchSearchAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectBranchSearchAdapter.MyViewHolder target, Object source) {
    return new ProjectBranchSearchAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
