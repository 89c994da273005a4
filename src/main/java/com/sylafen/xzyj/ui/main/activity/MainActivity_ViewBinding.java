/*
 * Binds MainActivity's container, its five tab views and its tab click handler to views in the
 * given source. The constructor finds each required view by id, casts it into the matching field
 * and gives each tab a debouncing listener that calls target.onTabClick. The tab views are also
 * kept here so unbind can detach the listeners. unbind clears the activity's fields, the listeners
 * and its own references, and may run only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View tvTabHomeView;

  private View tvTabWorkView;

  private View tvTabEquipmentView;

  private View tvTabVideoView;

  private View tvTabChartView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The container is only a field and gets no listener.
    target.flContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // Each tab is found once as a View, cast for its field and then given a listener. All five
    // listeners call the same onTabClick, which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTabClick'");
    target.tvTabHome = finder.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_work, "field 'tvTabWork' and method 'onTabClick'");
    target.tvTabWork = finder.castView(view, R.id.tv_tab_work, "field 'tvTabWork'", TextView.class);
    tvTabWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_equipment, "field 'tvTabEquipment' and method 'onTabClick'");
    target.tvTabEquipment = finder.castView(view, R.id.tv_tab_equipment, "field 'tvTabEquipment'", TextView.class);
    tvTabEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_video, "field 'tvTabVideo' and method 'onTabClick'");
    target.tvTabVideo = finder.castView(view, R.id.tv_tab_video, "field 'tvTabVideo'", TextView.class);
    tvTabVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_chart, "field 'tvTabChart' and method 'onTabClick'");
    target.tvTabChart = finder.castView(view, R.id.tv_tab_chart, "field 'tvTabChart'", TextView.class);
    tvTabChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;
    target.tvTabHome = null;
    target.tvTabWork = null;
    target.tvTabEquipment = null;
    target.tvTabVideo = null;
    target.tvTabChart = null;

    // Listeners are detached through the references kept here, because the activity's fields were
    // already cleared above.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabWorkView.setOnClickListener(null);
    tvTabWorkView = null;
    tvTabEquipmentView.setOnClickListener(null);
    tvTabEquipmentView = null;
    tvTabVideoView.setOnClickListener(null);
    tvTabVideoView = null;
    tvTabChartView.setOnClickListener(null);
    tvTabChartView = null;

    this.target = null;
  }
}
