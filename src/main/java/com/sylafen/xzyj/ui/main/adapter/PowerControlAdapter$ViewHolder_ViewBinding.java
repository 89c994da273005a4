/*
 * Fills the four view fields of a PowerControlAdapter.ViewHolder by looking each up by id in
 * source, and sets them back to null on unbind. The constructor does every lookup at once. Each
 * lookup is required, so a layout that lacks any of the ids fails at bind time rather than leaving
 * a null field.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class PowerControlAdapter$ViewHolder_ViewBinding<T extends PowerControlAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PowerControlAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pwName = finder.findRequiredViewAsType(source, R.id.tv_dl, "field 'pwName'", TextView.class);
    target.cbPowerState = finder.findRequiredViewAsType(source, R.id.cb_power_state, "field 'cbPowerState'", CheckBox.class);
    target.ivPowerState = finder.findRequiredViewAsType(source, R.id.iv_power_state, "field 'ivPowerState'", ImageView.class);
    target.ivPowerReset = finder.findRequiredViewAsType(source, R.id.iv_power_reset, "field 'ivPowerReset'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwName = null;
    target.cbPowerState = null;
    target.ivPowerState = null;
    target.ivPowerReset = null;

    this.target = null;
  }
}
