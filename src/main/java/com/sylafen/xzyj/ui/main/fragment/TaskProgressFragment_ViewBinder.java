/*
 * Lets ButterKnife bind a TaskProgressFragment: bind returns a TaskProgressFragment_ViewBinding
 * that fills the fragment's bound views from source.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskProgressFragment_ViewBinder implements ViewBinder<TaskProgressFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskProgressFragment target, Object source) {
    return new TaskProgressFragment_ViewBinding<>(target, finder, source);
  }
}
