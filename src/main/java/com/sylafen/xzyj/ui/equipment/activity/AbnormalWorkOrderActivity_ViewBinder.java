/*
 * Delegates binding of AbnormalWorkOrderActivity to a new AbnormalWorkOrderActivity_ViewBinding
 * built from the finder and source, and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbnormalWorkOrderActivity_ViewBinder implements ViewBinder<AbnormalWorkOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, AbnormalWorkOrderActivity target, Object source) {
    return new AbnormalWorkOrderActivity_ViewBinding<>(target, finder, source);
  }
}
