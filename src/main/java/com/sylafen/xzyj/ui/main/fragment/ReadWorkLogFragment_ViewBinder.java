/*
 * Lets ButterKnife bind a ReadWorkLogFragment: bind creates a ReadWorkLogFragment_ViewBinding that
 * fills the fragment's bound fields from source.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReadWorkLogFragment_ViewBinder implements ViewBinder<ReadWorkLogFragment> {
  @Override
  public Unbinder bind(Finder finder, ReadWorkLogFragment target, Object source) {
    return new ReadWorkLogFragment_ViewBinding<>(target, finder, source);
  }
}
