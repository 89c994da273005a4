/*
 * Wires a HomeFragment instance to its inflated views through ButterKnife's Finder. The
 * constructor looks up the title text, the list and the pull-to-refresh layout by id and stores
 * them in the fragment's fields. It then attaches a debouncing click listener to four views, and
 * all four forward to the fragment's single onClick method. Those four views are also kept here so
 * unbind can detach their listeners, clear the fragment's fields and drop the target, and a second
 * unbind throws.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sylafen.xzyj.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View rlHomeAddView;

  private View rlHomeMessageView;

  private View rlWorkView;

  private View rlStudyView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view. findRequiredView throws with the given
    // description if the id is absent, so every id here must exist in the source layout.
    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.rl_home_add, "method 'onClick'");
    rlHomeAddView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_message, "method 'onClick'");
    rlHomeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_work, "method 'onClick'");
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_study, "method 'onClick'");
    rlStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag because it is nulled at the end, so a second unbind is
    // rejected before it touches the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped so the views stop holding anonymous
    // listeners that capture target.
    rlHomeAddView.setOnClickListener(null);
    rlHomeAddView = null;
    rlHomeMessageView.setOnClickListener(null);
    rlHomeMessageView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlStudyView.setOnClickListener(null);
    rlStudyView = null;

    this.target = null;
  }
}
