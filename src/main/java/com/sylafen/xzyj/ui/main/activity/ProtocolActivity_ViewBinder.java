/*
 * Builds the binding object for ProtocolActivity's title, web view and back click, and returns it
 * for later unbinding.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProtocolActivity_ViewBinder implements ViewBinder<ProtocolActivity> {
  @Override
  public Unbinder bind(Finder finder, ProtocolActivity target, Object source) {
    return new ProtocolActivity_ViewBinding<>(target, finder, source);
  }
}
