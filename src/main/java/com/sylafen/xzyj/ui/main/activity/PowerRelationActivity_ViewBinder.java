/*
 * Builds the binding object that wires PowerRelationActivity's views and back click for a given
 * source, and returns it for later unbinding.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PowerRelationActivity_ViewBinder implements ViewBinder<PowerRelationActivity> {
  @Override
  public Unbinder bind(Finder finder, PowerRelationActivity target, Object source) {
    return new PowerRelationActivity_ViewBinding<>(target, finder, source);
  }
}
