/*
 * Finds VideoFragment's tree list, search bar and pull-to-refresh layout in the source, stores
 * them in the fragment's fields, and sets them back to null on unbind.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  public VideoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails when the view is missing or has another type; the quoted field name labels that error.
    target.mTree = finder.findRequiredViewAsType(source, R.id.lv_tree, "field 'mTree'", ListView.class);
    target.rlVideoSearch = finder.findRequiredViewAsType(source, R.id.rl_video_search, "field 'rlVideoSearch'", RelativeLayout.class);
    target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTree = null;
    target.rlVideoSearch = null;
    target.pullToRefreshLayout = null;

    this.target = null;
  }
}
