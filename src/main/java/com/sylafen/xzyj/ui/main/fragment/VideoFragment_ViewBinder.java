/*
 * Butter Knife binder that creates a VideoFragment_ViewBinding for the fragment and source and
 * returns it as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoFragment_ViewBinder implements ViewBinder<VideoFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoFragment target, Object source) {
    return new VideoFragment_ViewBinding<>(target, finder, source);
  }
}
