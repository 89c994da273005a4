/*
 * Supplies the binding for SnapPhotoActivity: bind returns a new SnapPhotoActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SnapPhotoActivity_ViewBinder implements ViewBinder<SnapPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, SnapPhotoActivity target, Object source) {
    return new SnapPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
