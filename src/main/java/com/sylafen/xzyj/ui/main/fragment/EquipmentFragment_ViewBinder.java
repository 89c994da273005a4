/*
 * Butter Knife entry for EquipmentFragment: bind builds an EquipmentFragment_ViewBinding from the
 * finder, fragment and source and returns it as the Unbinder to call later.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentFragment_ViewBinder implements ViewBinder<com.sylafen.xzyj.ui.main.fragment.EquipmentFragment> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.fragment.EquipmentFragment target,
      Object source) {
    return new EquipmentFragment_ViewBinding<>(target, finder, source);
  }
}
