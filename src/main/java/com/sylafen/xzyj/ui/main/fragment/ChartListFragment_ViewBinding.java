/*
 * Connects a ChartListFragment to its layout with Butter Knife. The constructor stores the
 * recycler view in the fragment and sends clicks on both the settings button and the year selector
 * to the fragment's single onClickEvent, which must tell them apart by the View it receives. The
 * two clicked views are kept in private fields so that unbind can detach their listeners. Each
 * instance can be unbound only once, after construction.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class ChartListFragment_ViewBinding<T extends ChartListFragment> implements Unbinder {
  protected T target;

  private View ibSettingView;

  private View rlSelectYearView;

  public ChartListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ib_setting, "method 'onClickEvent'");
    ibSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_year, "method 'onClickEvent'");
    rlSelectYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    ibSettingView.setOnClickListener(null);
    ibSettingView = null;
    rlSelectYearView.setOnClickListener(null);
    rlSelectYearView = null;

    this.target = null;
  }
}
