/*
 * Looks up the fragment's list, pull-to-refresh layout and sr_view container by id and assigns
 * them to its fields, with no click bindings. unbind nulls those three fields and throws
 * IllegalStateException if called twice.
 */
package com.sylafen.xzyj.ui.equipment.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sylafen.xzyj.R;

public class AbnormalWorkOrderFragment_ViewBinding<T extends AbnormalWorkOrderFragment> implements Unbinder {
  protected T target;

  public AbnormalWorkOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    // sr_view is cast only to ViewGroup, so any layout class under that id passes.
    target.sr_view = finder.findRequiredViewAsType(source, R.id.sr_view, "field 'sr_view'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.sr_view = null;

    this.target = null;
  }
}
