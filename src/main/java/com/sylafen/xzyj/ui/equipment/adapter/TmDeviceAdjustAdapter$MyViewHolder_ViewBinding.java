/*
 * Looks up the six views of a TmDeviceAdjustAdapter.MyViewHolder by id in the constructor and
 * nulls them in unbind. Each lookup is required, so the row layout must contain every id. Unbind
 * may run only once, and afterward the target reference is dropped so the holder is no longer kept
 * alive.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class TmDeviceAdjustAdapter$MyViewHolder_ViewBinding<T extends TmDeviceAdjustAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public TmDeviceAdjustAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.iv_equip_icon, "field 'icon'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_equip_name, "field 'name'", TextView.class);
    target.minus = finder.findRequiredViewAsType(source, R.id.ib_minus, "field 'minus'", ImageButton.class);
    target.value = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
    target.add = finder.findRequiredViewAsType(source, R.id.ib_add, "field 'add'", ImageButton.class);
    // The divider is found as a plain View without a cast, to match its View field.
    target.divider = finder.findRequiredView(source, R.id.v_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.minus = null;
    target.value = null;
    target.add = null;
    target.divider = null;

    this.target = null;
  }
}
