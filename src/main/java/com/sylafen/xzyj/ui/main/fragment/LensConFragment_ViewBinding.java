/*
 * Fills the ten @BindView fields of a LensConFragment from its layout with Butter Knife and clears
 * them again in unbind. This binding attaches no listeners, because the fragment wires its own in
 * initListener, so unbind only nulls fields.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class LensConFragment_ViewBinding<T extends LensConFragment> implements Unbinder {
  protected T target;

  public LensConFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the error
    // message names the field.
    target.ib_lens_aperture_add = finder.findRequiredViewAsType(source, R.id.ib_lens_aperture_add, "field 'ib_lens_aperture_add'", ImageButton.class);
    target.ib_lens_aperture_subtract = finder.findRequiredViewAsType(source, R.id.ib_lens_aperture_subtract, "field 'ib_lens_aperture_subtract'", ImageButton.class);
    target.ib_lens_foucs_add = finder.findRequiredViewAsType(source, R.id.ib_lens_foucs_add, "field 'ib_lens_foucs_add'", ImageButton.class);
    target.ib_lens_foucs_subtract = finder.findRequiredViewAsType(source, R.id.ib_lens_foucs_subtract, "field 'ib_lens_foucs_subtract'", ImageButton.class);
    target.ib_lens_zoom_add = finder.findRequiredViewAsType(source, R.id.ib_lens_zoom_add, "field 'ib_lens_zoom_add'", ImageButton.class);
    target.ib_lens_zoom_subtract = finder.findRequiredViewAsType(source, R.id.ib_lens_zoom_subtract, "field 'ib_lens_zoom_subtract'", ImageButton.class);
    target.cb_wipe = finder.findRequiredViewAsType(source, R.id.cb_wipe, "field 'cb_wipe'", CheckBox.class);
    target.cb_led = finder.findRequiredViewAsType(source, R.id.cb_led, "field 'cb_led'", CheckBox.class);
    target.cb_heat = finder.findRequiredViewAsType(source, R.id.cb_heat, "field 'cb_heat'", CheckBox.class);
    target.ll_contents = finder.findRequiredViewAsType(source, R.id.ll_lens_content, "field 'll_contents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment must not touch these fields. Listeners it set on the views are not
    // removed here and stay attached to the views.
    target.ib_lens_aperture_add = null;
    target.ib_lens_aperture_subtract = null;
    target.ib_lens_foucs_add = null;
    target.ib_lens_foucs_subtract = null;
    target.ib_lens_zoom_add = null;
    target.ib_lens_zoom_subtract = null;
    target.cb_wipe = null;
    target.cb_led = null;
    target.cb_heat = null;
    target.ll_contents = null;

    this.target = null;
  }
}
