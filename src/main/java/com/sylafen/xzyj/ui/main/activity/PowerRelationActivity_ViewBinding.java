/*
 * Finds PowerRelationActivity's title, parent label, child column, parent card and DeviceView by
 * id and assigns them to its fields. It also routes back-button clicks to setIvBack. The back view
 * is kept separately so unbind can remove its listener. unbind nulls every field, detaches that
 * listener and clears the target, so a second call throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.DeviceView;

public class PowerRelationActivity_ViewBinding<T extends PowerRelationActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public PowerRelationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'setIvBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat tap arriving before the first is handled, so finish
    // is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvBack();
      }
    });
    // These views have no click handler and are bound only as fields, each failing if its id is
    // missing from the layout.
    target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_unity_title_name, "field 'tvTitleName'", TextView.class);
    target.tvParentPower = finder.findRequiredViewAsType(source, R.id.tv_parent_power, "field 'tvParentPower'", TextView.class);
    target.llSonPowers = finder.findRequiredViewAsType(source, R.id.ll_son_powers, "field 'llSonPowers'", LinearLayout.class);
    target.cardPower = finder.findRequiredViewAsType(source, R.id.card_power, "field 'cardPower'", CardView.class);
    target.deviceView = finder.findRequiredViewAsType(source, R.id.dv_view, "field 'deviceView'", DeviceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitleName = null;
    target.tvParentPower = null;
    target.llSonPowers = null;
    target.cardPower = null;
    target.deviceView = null;

    // Only the back view carries a listener, so it is the one detached here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
