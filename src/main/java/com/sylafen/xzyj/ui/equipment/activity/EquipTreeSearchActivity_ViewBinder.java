/*
 * Hands Butterknife a binding for EquipTreeSearchActivity by building an
 * EquipTreeSearchActivity_ViewBinding, which is also the Unbinder returned to the caller.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipTreeSearchActivity_ViewBinder implements ViewBinder<EquipTreeSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, EquipTreeSearchActivity target, Object source) {
    return new EquipTreeSearchActivity_ViewBinding<>(target, finder, source);
  }
}
