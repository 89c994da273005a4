/*
 * Fills the name, icon and divider fields of a branch-search row holder from the row's layout when
 * constructed, and nulls them in unbind. Since unbind also clears the stored target, calling it
 * twice throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class ProjectBranchSearchAdapter$MyViewHolder_ViewBinding<T extends ProjectBranchSearchAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ProjectBranchSearchAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_branch_search_name, "field 'name'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.iv_branch_search_icon, "field 'icon'", ImageView.class);
    // The divider is only shown or hidden, so it is bound as a plain View without a type check.
    target.divider = finder.findRequiredView(source, R.id.v_branch_search_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.icon = null;
    target.divider = null;

    this.target = null;
  }
}
