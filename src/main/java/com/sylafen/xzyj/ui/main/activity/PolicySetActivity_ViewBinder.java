/*
 * Builds the binding object that wires PolicySetActivity's views and clicks for a given source,
 * and returns it so the caller can later unbind.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PolicySetActivity_ViewBinder implements ViewBinder<PolicySetActivity> {
  @Override
  public Unbinder bind(Finder finder, PolicySetActivity target, Object source) {
    return new PolicySetActivity_ViewBinding<>(target, finder, source);
  }
}
