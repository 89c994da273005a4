/*
 * Looks up the RepairActivity views by id, assigns them to the activity's fields, and attaches
 * debounced click listeners that call its handlers. The constructor does all the binding at once
 * and keeps the four clickable views so unbind can detach their listeners. unbind clears every
 * field it set and may run only once.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class RepairActivity_ViewBinding<T extends RepairActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the two buttons are looked
   * up only for clicks and are never stored on the activity.
   */
  private View view2131232253;

  private View view2131232251;

  private View view2131230884;

  private View view2131230886;

  /**
   * Each findRequired call fails if the view is missing or of the wrong type, so a layout lacking
   * one of these ids stops binding.
   */
  public RepairActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nsv_repair = finder.findRequiredViewAsType(source, R.id.nsv_repair, "field 'nsv_repair'", NestedScrollView.class);
    // The project and device views are both assigned and clickable, so each is fetched once, then
    // cast.
    view = finder.findRequiredView(source, R.id.tv_repair_project, "field 'tv_repair_project' and method 'selectAbnormalProject'");
    target.tv_repair_project = finder.castView(view, R.id.tv_repair_project, "field 'tv_repair_project'", TextView.class);
    view2131232253 = view;
    // Debounced, so a tap that comes right after another is dropped before it reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAbnormalProject();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_device, "field 'tv_repair_device' and method 'selectAbnormalDevice'");
    target.tv_repair_device = finder.castView(view, R.id.tv_repair_device, "field 'tv_repair_device'", TextView.class);
    view2131232251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAbnormalDevice();
      }
    });
    target.et_repair_mark = finder.findRequiredViewAsType(source, R.id.et_repair_mark, "field 'et_repair_mark'", EditText.class);
    target.rv_repair_image = finder.findRequiredViewAsType(source, R.id.rv_repair_image, "field 'rv_repair_image'", RecyclerView.class);
    target.rv_repair_video = finder.findRequiredViewAsType(source, R.id.rv_repair_video, "field 'rv_repair_video'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_repair_back, "method 'onBack'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_repair_submit, "method 'submitRepairForm'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRepairForm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nsv_repair = null;
    target.tv_repair_project = null;
    target.tv_repair_device = null;
    target.et_repair_mark = null;
    target.rv_repair_image = null;
    target.rv_repair_video = null;

    // Detaches the listeners so these views no longer reach the activity.
    view2131232253.setOnClickListener(null);
    view2131232253 = null;
    view2131232251.setOnClickListener(null);
    view2131232251 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;

    this.target = null;
  }
}
