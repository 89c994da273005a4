/*
 * Creates a new CameraActivity_ViewBinding on each bind call; it fills the activity's views and
 * click handlers, and the returned Unbinder undoes that.
 */
package com.sylafen.xzyj.ui.repair.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraActivity_ViewBinder implements ViewBinder<CameraActivity> {
  @Override
  public Unbinder bind(Finder finder, CameraActivity target, Object source) {
    return new CameraActivity_ViewBinding<>(target, finder, source);
  }
}
