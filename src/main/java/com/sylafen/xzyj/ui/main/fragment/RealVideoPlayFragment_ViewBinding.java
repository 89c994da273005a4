/*
 * Holds the view references for a RealVideoPlayFragment between binding and unbinding. The
 * constructor looks up each bound field's view in source, and unbind sets the fields back to null.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;

public class RealVideoPlayFragment_ViewBinding<T extends RealVideoPlayFragment> implements Unbinder {
  protected T target;

  public RealVideoPlayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tb_layout, "field 'mTablayout'", TabLayout.class);
    target.viewPagerPTZ = finder.findRequiredViewAsType(source, R.id.vp_ptz, "field 'viewPagerPTZ'", ViewPager.class);
    target.videoName = finder.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.frameLayoutVideo = finder.findRequiredViewAsType(source, R.id.fl_video, "field 'frameLayoutVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already released, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTablayout = null;
    target.viewPagerPTZ = null;
    target.videoName = null;
    target.back = null;
    target.frameLayoutVideo = null;

    this.target = null;
  }
}
