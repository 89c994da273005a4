/*
 * Connects RepairSearchDeviceFragment to its layout. The constructor fills the search box, history
 * panel, history list and device list fields, and attaches debounced click listeners that call
 * back(), search() and clearHistory(). Every lookup is required, so a layout missing any of these
 * ids fails at bind time, and the quoted text names the missing member. unbind() nulls the fields,
 * detaches the listeners and clears target, so a second call throws.
 */
package com.sylafen.xzyj.ui.repair.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class RepairSearchDeviceFragment_ViewBinding<T extends RepairSearchDeviceFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held only so unbind() can remove their listeners; they are not fields
   * of the fragment.
   */
  private View ivBackView;

  private View tvRepairSearchView;

  private View tvRepairHistoryClearView;

  public RepairSearchDeviceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_repair_search, "field 'etSearch'", EditText.class);
    target.llHistory = finder.findRequiredViewAsType(source, R.id.ll_repair_history, "field 'llHistory'", LinearLayout.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.lv_repair_history, "field 'lvHistory'", ListView.class);
    target.lvDevices = finder.findRequiredViewAsType(source, R.id.lv_repair_devices, "field 'lvDevices'", ListView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_search, "method 'search'");
    tvRepairSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_history_clear, "method 'clearHistory'");
    tvRepairHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.llHistory = null;
    target.lvHistory = null;
    target.lvDevices = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRepairSearchView.setOnClickListener(null);
    tvRepairSearchView = null;
    tvRepairHistoryClearView.setOnClickListener(null);
    tvRepairHistoryClearView = null;

    this.target = null;
  }
}
