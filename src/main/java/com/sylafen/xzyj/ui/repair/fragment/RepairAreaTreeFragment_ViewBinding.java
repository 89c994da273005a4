/*
 * Connects RepairAreaTreeFragment to its layout. The constructor looks up the tree list and the
 * empty-state text and stores them in the fragment's fields. It then attaches debounced click
 * listeners to the back and search views, which call back() and toSearch(). unbind() undoes all of
 * this and may run only once per binding.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class RepairAreaTreeFragment_ViewBinding<T extends RepairAreaTreeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener, because the fragment has no field for this
   * view.
   */
  private View ivBackView;

  private View tvRepairSearchView;

  public RepairAreaTreeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvAreaTree = finder.findRequiredViewAsType(source, R.id.rv_repair_area_tree, "field 'rvAreaTree'", RecyclerView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_repair_empty, "field 'tvEmpty'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_search, "method 'toSearch'");
    tvRepairSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAreaTree = null;
    target.tvEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRepairSearchView.setOnClickListener(null);
    tvRepairSearchView = null;

    this.target = null;
  }
}
