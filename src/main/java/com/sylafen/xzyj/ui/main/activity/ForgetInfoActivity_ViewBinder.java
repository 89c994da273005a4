package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetInfoActivity_ViewBinder implements ViewBinder<ForgetInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetInfoActivity target, Object source) {
    // Each bind call makes a fresh binding. Keep the returned Unbinder to clear the views later.
    return new ForgetInfoActivity_ViewBinding<>(target, finder, source);
  }
}
