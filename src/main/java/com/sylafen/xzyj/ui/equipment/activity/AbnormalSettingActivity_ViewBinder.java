/*
 * Binds an AbnormalSettingActivity by constructing AbnormalSettingActivity_ViewBinding, whose
 * constructor does every lookup, and returns it for later unbinding.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbnormalSettingActivity_ViewBinder implements ViewBinder<AbnormalSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, AbnormalSettingActivity target, Object source) {
    return new AbnormalSettingActivity_ViewBinding<>(target, finder, source);
  }
}
