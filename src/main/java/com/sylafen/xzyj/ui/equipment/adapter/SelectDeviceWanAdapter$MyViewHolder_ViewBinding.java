/*
 * Looks up the three view fields of a SelectDeviceWanAdapter.MyViewHolder by id in the
 * constructor, and nulls the same fields in unbind. The two lists must change together when a
 * field is added. Each lookup is required, so the row layout must contain every id.
 */
package com.sylafen.xzyj.ui.equipment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class SelectDeviceWanAdapter$MyViewHolder_ViewBinding<T extends SelectDeviceWanAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SelectDeviceWanAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.divider = finder.findRequiredView(source, R.id.v_divider, "field 'divider'");
    target.iv_wan_disable = finder.findRequiredViewAsType(source, R.id.iv_wan_disable, "field 'iv_wan_disable'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.divider = null;
    target.iv_wan_disable = null;

    this.target = null;
  }
}
