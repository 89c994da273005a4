/*
 * Binds a TaskProgressFragment's list and its empty-state image and container to the fragment's
 * fields by id, and unbind clears them and the target; calling unbind twice throws
 * IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class TaskProgressFragment_ViewBinding<T extends TaskProgressFragment> implements Unbinder {
  protected T target;

  public TaskProgressFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the fields are not cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivNoData = null;
    target.rlNoData = null;

    this.target = null;
  }
}
