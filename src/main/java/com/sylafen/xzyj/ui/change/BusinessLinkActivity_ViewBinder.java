/*
 * Creates the binding object that connects BusinessLinkActivity's views and back handler,
 * returning it as the Unbinder that later releases them.
 */
package com.sylafen.xzyj.ui.change;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessLinkActivity_ViewBinder implements ViewBinder<BusinessLinkActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessLinkActivity target, Object source) {
    return new BusinessLinkActivity_ViewBinding<>(target, finder, source);
  }
}
