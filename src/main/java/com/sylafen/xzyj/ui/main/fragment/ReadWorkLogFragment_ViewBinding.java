/*
 * ButterKnife view binding: the constructor looks up the view pager and tab layout in the source
 * and stores them in the target fragment's fields. unbind clears those fields and the target
 * reference, and calling unbind a second time throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;

public class ReadWorkLogFragment_ViewBinding<T extends ReadWorkLogFragment> implements Unbinder {
  protected T target;

  public ReadWorkLogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, so the
    // layout must contain both views.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
