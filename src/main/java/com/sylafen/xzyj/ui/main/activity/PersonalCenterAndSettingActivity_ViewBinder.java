/*
 * Creates a PersonalCenterAndSettingActivity_ViewBinding for the activity; its constructor binds
 * the views and click handlers, and it is returned as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCenterAndSettingActivity_ViewBinder implements ViewBinder<PersonalCenterAndSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalCenterAndSettingActivity target, Object source) {
    return new PersonalCenterAndSettingActivity_ViewBinding<>(target, finder, source);
  }
}
