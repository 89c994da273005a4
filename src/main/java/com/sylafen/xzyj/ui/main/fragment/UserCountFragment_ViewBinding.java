/*
 * Assigns the eight UserCountFragment view fields from source by resource id and clears them again
 * on unbind. Every lookup is required and type-checked by the Finder, so a missing or mistyped
 * view throws during construction. No listeners are attached here, since the fragment sets its
 * own.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hansen.hellochart_lib.view.LineChartView;
import com.sylafen.xzyj.R;

public class UserCountFragment_ViewBinding<T extends UserCountFragment> implements Unbinder {
  protected T target;

  public UserCountFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvCount'", TextView.class);
    target.tvOnline = finder.findRequiredViewAsType(source, R.id.tv_online_user, "field 'tvOnline'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAvailable = finder.findRequiredViewAsType(source, R.id.tv_available_user, "field 'tvAvailable'", TextView.class);
    target.chartLine = finder.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChartView.class);
    target.btn7 = finder.findRequiredViewAsType(source, R.id.btn_7, "field 'btn7'", Button.class);
    target.btn30 = finder.findRequiredViewAsType(source, R.id.btn_30, "field 'btn30'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views; a field bound in the constructor but
    // missing here would keep its view referenced.
    target.tvCount = null;
    target.tvOnline = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAvailable = null;
    target.chartLine = null;
    target.btn7 = null;
    target.btn30 = null;

    this.target = null;
  }
}
