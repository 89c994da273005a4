/*
 * Fills the three view fields of a JobAdapter.MyViewHolder from its item view, looking each up by
 * id and checking its type, and nulls them again on unbind.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class JobAdapter$MyViewHolder_ViewBinding<T extends JobAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public JobAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All three ids must exist in the item layout, or binding fails with the quoted field name.
    target.tv_unit_owner = finder.findRequiredViewAsType(source, R.id.tv_unit_owner, "field 'tv_unit_owner'", TextView.class);
    target.cb_owner_unit = finder.findRequiredViewAsType(source, R.id.cb_owner_unit, "field 'cb_owner_unit'", AppCompatCheckBox.class);
    target.rlJob = finder.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_unit_owner = null;
    target.cb_owner_unit = null;
    target.rlJob = null;

    this.target = null;
  }
}
