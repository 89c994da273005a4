/*
 * Binds the views of the EquipmentSurveyActivity layout to the activity's fields and sends clicks
 * on fourteen views to the activity's onClickEvent. unbind undoes all of it. The constructor finds
 * each view by id through the Finder, which throws if a required view is missing or, for typed
 * lookups, has the wrong class. Each clickable view is also kept in a private field so that unbind
 * can detach its listener. unbind clears the activity fields, removes every stored listener and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class EquipmentSurveyActivity_ViewBinding<T extends EquipmentSurveyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. Whether it is null is the only record
   * of whether the bindings are still live.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view so unbind can later remove its listener.
   * These references are kept only here and are never handed to the activity.
   */
  private View view2131231249;

  private View view2131231684;

  private View view2131231232;

  private View view2131231267;

  private View view2131231244;

  private View view2131231239;

  private View view2131231430;

  private View view2131231431;

  private View view2131231403;

  private View view2131231445;

  private View view2131231442;

  private View view2131231388;

  private View view2131231237;

  private View view2131231243;

  /**
   * Lookups run in the order written. If a required view is missing, an exception is thrown at
   * that point, and the fields assigned before it stay set.
   */
  public EquipmentSurveyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // info_title_right is kept as a plain View, so no cast is needed. The description string is
    // only used in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.info_title_right, "field 'info_title_right' and method 'onClickEvent'");
    target.info_title_right = view;
    view2131231249 = view;
    // DebouncingOnClickListener ignores repeat clicks until its re-enable runnable runs on the
    // main thread, so a quick double tap calls onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same onClickEvent, so the activity has to tell them
        // apart by the id of p0.
        target.onClickEvent(p0);
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.rl_device_data, "field 'rl_device_data' and method 'onClickEvent'");
    // The view is first looked up untyped because the same object is needed for the listener
    // field. castView throws if the view is not a RelativeLayout.
    target.rl_device_data = finder.castView(view, R.id.rl_device_data, "field 'rl_device_data'", RelativeLayout.class);
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_remarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_equipment, "field 'img_equipment' and method 'onClickEvent'");
    // As with rl_device_data, the untyped view goes to the listener field and the cast copy goes
    // to the activity; a non-ImageView makes castView throw.
    target.img_equipment = finder.castView(view, R.id.img_equipment, "field 'img_equipment'", ImageView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.recycler_capability = finder.findRequiredViewAsType(source, R.id.recycler_capability, "field 'recycler_capability'", RecyclerView.class);
    target.ll_no_capability = finder.findRequiredViewAsType(source, R.id.ll_no_capability, "field 'll_no_capability'", LinearLayout.class);
    target.ll_no_warn = finder.findRequiredViewAsType(source, R.id.ll_no_warn, "field 'll_no_warn'", LinearLayout.class);
    target.recycler_warn = finder.findRequiredViewAsType(source, R.id.recycler_warn, "field 'recycler_warn'", RecyclerView.class);
    target.recycler_status = finder.findRequiredViewAsType(source, R.id.recycler_status, "field 'recycler_status'", RecyclerView.class);
    target.ll_no_status = finder.findRequiredViewAsType(source, R.id.ll_no_status, "field 'll_no_status'", LinearLayout.class);
    target.tv_status_time = finder.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tv_status_time'", TextView.class);
    // From here on, views are bound only for clicks. The activity has no field for them, so the
    // private fields here are the only references this class keeps.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_warn_setting, "method 'onClickEvent'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_status_refresh, "method 'onClickEvent'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open, "method 'onClickEvent'");
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_organize_defence, "method 'onClickEvent'");
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_disarm_defence, "method 'onClickEvent'");
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reporting, "method 'onClickEvent'");
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair, "method 'onClickEvent'");
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_photo, "method 'onClickEvent'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addr, "method 'onClickEvent'");
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_warn_repair, "method 'onClickEvent'");
    view2131231243 = view;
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
    // A second call finds target already null and fails here instead of dereferencing the cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these fields gets a NullPointerException, so
    // nothing should use them once unbinding has started.
    target.info_title_right = null;
    target.refreshLayout = null;
    target.rl_device_data = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_remarks = null;
    target.tv_address = null;
    target.img_equipment = null;
    target.recycler_capability = null;
    target.ll_no_capability = null;
    target.ll_no_warn = null;
    target.recycler_warn = null;
    target.recycler_status = null;
    target.ll_no_status = null;
    target.tv_status_time = null;

    // Listeners are removed before their references are dropped. Each anonymous listener captures
    // target, so leaving it on the view would keep the activity reachable from that view.
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;

    // Cleared last so that the null check at the top trips on any later call.
    this.target = null;
  }
}
