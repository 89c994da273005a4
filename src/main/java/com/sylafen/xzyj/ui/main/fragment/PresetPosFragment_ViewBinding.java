/*
 * Assigns PresetPosFragment's listView and ll_preset from the source through the Finder, and nulls
 * them again on unbind.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class PresetPosFragment_ViewBinding<T extends PresetPosFragment> implements Unbinder {
  protected T target;

  public PresetPosFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted field name identifies which view is missing when a
    // lookup fails.
    target.listView = finder.findRequiredViewAsType(source, R.id.view_list, "field 'listView'", ListView.class);
    target.ll_preset = finder.findRequiredViewAsType(source, R.id.ll_preset, "field 'll_preset'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.ll_preset = null;

    this.target = null;
  }
}
