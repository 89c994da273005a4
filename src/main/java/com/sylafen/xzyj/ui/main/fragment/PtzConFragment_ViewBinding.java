/*
 * Looks up the seven views PtzConFragment uses (the speed RadioGroup, five ImageButtons and the
 * panel LinearLayout) in the source and assigns them to its fields. unbind sets them all back to
 * null.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class PtzConFragment_ViewBinding<T extends PtzConFragment> implements Unbinder {
  protected T target;

  public PtzConFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted field name identifies the missing view when a lookup
    // fails.
    target.rg_ptz = finder.findRequiredViewAsType(source, R.id.rg_ptz, "field 'rg_ptz'", RadioGroup.class);
    target.ib_ptz_up = finder.findRequiredViewAsType(source, R.id.ib_ptz_up, "field 'ib_ptz_up'", ImageButton.class);
    target.ib_ptz_down = finder.findRequiredViewAsType(source, R.id.ib_ptz_down, "field 'ib_ptz_down'", ImageButton.class);
    target.ib_ptz_left = finder.findRequiredViewAsType(source, R.id.ib_ptz_left, "field 'ib_ptz_left'", ImageButton.class);
    target.ib_ptz_right = finder.findRequiredViewAsType(source, R.id.ib_ptz_right, "field 'ib_ptz_right'", ImageButton.class);
    target.ib_ptz_stop = finder.findRequiredViewAsType(source, R.id.ib_ptz_stop, "field 'ib_ptz_stop'", ImageButton.class);
    target.ll_ptz = finder.findRequiredViewAsType(source, R.id.ll_ptz, "field 'll_ptz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_ptz = null;
    target.ib_ptz_up = null;
    target.ib_ptz_down = null;
    target.ib_ptz_left = null;
    target.ib_ptz_right = null;
    target.ib_ptz_stop = null;
    target.ll_ptz = null;

    this.target = null;
  }
}
