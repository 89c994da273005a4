/*
 * ButterKnife view binding: the constructor finds the recycler view and the pull-to-refresh layout
 * in the source and stores them in the target fragment. unbind clears both fields and the target,
 * and a repeated unbind throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sylafen.xzyj.R;

public class WorkExceptionFragment_ViewBinding<T extends WorkExceptionFragment> implements Unbinder {
  protected T target;

  public WorkExceptionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The pull-to-refresh layout is looked up by the id refresh, not by the field's name, so the
    // layout must use that id.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
