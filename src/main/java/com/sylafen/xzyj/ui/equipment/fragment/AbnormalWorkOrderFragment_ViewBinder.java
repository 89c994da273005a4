/*
 * Creates the view binding for AbnormalWorkOrderFragment whenever ButterKnife binds it, passing on
 * the target, the finder and the source views.
 */
package com.sylafen.xzyj.ui.equipment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbnormalWorkOrderFragment_ViewBinder implements ViewBinder<AbnormalWorkOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, AbnormalWorkOrderFragment target, Object source) {
    return new AbnormalWorkOrderFragment_ViewBinding<>(target, finder, source);
  }
}
