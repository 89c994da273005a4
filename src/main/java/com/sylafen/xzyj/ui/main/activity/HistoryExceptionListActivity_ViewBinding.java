/*
 * Connects HistoryExceptionListActivity's annotated fields and click handler to the views in the
 * given source. The constructor looks up each view by id and fails if a required one is absent,
 * then casts it into the target field. The start date, end date and back views each get a
 * debouncing listener that calls target.onClickEvent, and unbind undoes all of this once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class HistoryExceptionListActivity_ViewBinding<T extends HistoryExceptionListActivity> implements Unbinder {
  protected T target;

  private View tvStartTimeView;

  private View tvEndTimeView;

  /**
   * The back view has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View ivBackView;

  public HistoryExceptionListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The start date view is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClickEvent'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClickEvent'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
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
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvContent = null;
    target.recyclerView = null;

    // Listeners are detached through the references kept here, because the activity's fields were
    // already cleared above.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
