/*
 * Binds and releases the view fields of a WorkEventAdapter.ViewHolder. The constructor looks up
 * twenty-two views in source through the finder and stores them on the holder. unbind later sets
 * each of those fields back to null and drops the holder reference. Calls must come in that order,
 * and unbind works only once: a second call finds target null and throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class WorkEventAdapter$ViewHolder_ViewBinding<T extends WorkEventAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public WorkEventAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from source or
    // the view is not of the given class, and the quoted field name appears in that error.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_item_order_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_item_order_title, "field 'tvTitle'", TextView.class);
    // Field names and ids do not match by name here or for tv1 through tv6 (tvLevel takes
    // tv_item_order_status), so go by the id when changing the layout.
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_item_order_status, "field 'tvLevel'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_item_exception, "field 'tv1'", TextView.class);
    target.tv1Value = finder.findRequiredViewAsType(source, R.id.tv_item_exception_value, "field 'tv1Value'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_item_processing_status, "field 'tv2'", TextView.class);
    target.tv2Value = finder.findRequiredViewAsType(source, R.id.tv_item_processing_status_value, "field 'tv2Value'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_item_work_applicant, "field 'tv3'", TextView.class);
    target.tv3Value = finder.findRequiredViewAsType(source, R.id.tv_item_work_applicant_value, "field 'tv3Value'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_item_repair_time, "field 'tv4'", TextView.class);
    target.tv4Value = finder.findRequiredViewAsType(source, R.id.tv_item_repair_time_value, "field 'tv4Value'", TextView.class);
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_item_handle_people, "field 'tv5'", TextView.class);
    target.tv5Value = finder.findRequiredViewAsType(source, R.id.tv_item_handle_people_value, "field 'tv5Value'", TextView.class);
    target.tv6 = finder.findRequiredViewAsType(source, R.id.tv_item_processing_time, "field 'tv6'", TextView.class);
    target.tv6Value = finder.findRequiredViewAsType(source, R.id.tv_item_processing_time_value, "field 'tv6Value'", TextView.class);
    // The six action buttons must be Button views in the row layout, or the typed lookup throws.
    target.btnEquip = finder.findRequiredViewAsType(source, R.id.btn_item_equip, "field 'btnEquip'", Button.class);
    target.btnPing = finder.findRequiredViewAsType(source, R.id.btn_item_ping, "field 'btnPing'", Button.class);
    target.btnIgnore = finder.findRequiredViewAsType(source, R.id.btn_item_ignore, "field 'btnIgnore'", Button.class);
    target.btnEvent = finder.findRequiredViewAsType(source, R.id.btn_item_event, "field 'btnEvent'", Button.class);
    target.btnVideo = finder.findRequiredViewAsType(source, R.id.btn_item_video, "field 'btnVideo'", Button.class);
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_item_detail, "field 'btnDetail'", Button.class);
    // rlItem takes the row's RelativeLayout container, looked up last like any other required
    // view.
    target.rlItem = finder.findRequiredViewAsType(source, R.id.rl_work_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the holder from referencing the row's views once unbound; any
    // field added to the constructor needs a matching null here.
    target.tvNumber = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tv1 = null;
    target.tv1Value = null;
    target.tv2 = null;
    target.tv2Value = null;
    target.tv3 = null;
    target.tv3Value = null;
    target.tv4 = null;
    target.tv4Value = null;
    target.tv5 = null;
    target.tv5Value = null;
    target.tv6 = null;
    target.tv6Value = null;
    target.btnEquip = null;
    target.btnPing = null;
    target.btnIgnore = null;
    target.btnEvent = null;
    target.btnVideo = null;
    target.btnDetail = null;
    target.rlItem = null;

    // Marks the binding as cleared so that a later unbind call throws.
    this.target = null;
  }
}
