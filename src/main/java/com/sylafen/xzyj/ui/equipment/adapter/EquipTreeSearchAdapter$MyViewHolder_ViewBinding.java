/*
 * Fills the name, icon and divider fields of an EquipTreeSearchAdapter.MyViewHolder from its row
 * layout, each looked up by id and, where a class is given, by type through the Finder; unbind
 * nulls those fields and the target.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class EquipTreeSearchAdapter$MyViewHolder_ViewBinding<T extends EquipTreeSearchAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public EquipTreeSearchAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'name'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.iv_tree_icon, "field 'icon'", ImageView.class);
    target.divider = finder.findRequiredView(source, R.id.v_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.icon = null;
    target.divider = null;

    this.target = null;
  }
}
