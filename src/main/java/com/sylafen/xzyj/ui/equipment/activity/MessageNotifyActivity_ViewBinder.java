/*
 * Builds a MessageNotifyActivity_ViewBinding for the given target, finder and source, and returns
 * it to ButterKnife as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageNotifyActivity_ViewBinder implements ViewBinder<MessageNotifyActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageNotifyActivity target, Object source) {
    return new MessageNotifyActivity_ViewBinding<>(target, finder, source);
  }
}
