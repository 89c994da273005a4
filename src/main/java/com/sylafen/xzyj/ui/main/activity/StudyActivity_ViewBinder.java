/*
 * Supplies the ButterKnife binder for StudyActivity: bind passes the finder, activity and source
 * to a new StudyActivity_ViewBinding, which does all the view lookups.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyActivity_ViewBinder implements ViewBinder<StudyActivity> {
  @Override
  public Unbinder bind(Finder finder, StudyActivity target, Object source) {
    return new StudyActivity_ViewBinding<>(target, finder, source);
  }
}
