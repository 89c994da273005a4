/*
 * Butter Knife entry point for WechatGroupCodeActivity: bind hands target, finder and source to a
 * new WechatGroupCodeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WechatGroupCodeActivity_ViewBinder
    implements ViewBinder<com.sylafen.xzyj.ui.main.activity.WechatGroupCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, com.sylafen.xzyj.ui.main.activity.WechatGroupCodeActivity target, Object source) {
    return new com.sylafen.xzyj.ui.main.activity.WechatGroupCodeActivity_ViewBinding<>(target, finder, source);
  }
}
