/*
 * Butter Knife binder that creates a WorkExceptionFragment_ViewBinding from the target, finder and
 * source and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkExceptionFragment_ViewBinder implements ViewBinder<WorkExceptionFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkExceptionFragment target, Object source) {
    return new WorkExceptionFragment_ViewBinding<>(target, finder, source);
  }
}
