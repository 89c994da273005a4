/*
 * Binds UserActivity's count text, tab layout, pager, add-user text and add row. It attaches
 * debounced click listeners to the add-user text, the back button and the settings button, and all
 * three call onClickEvent. unbind reverses this: it nulls the five fields, detaches the three
 * listeners and clears the target, so it can run only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  private View view2131231974;

  private View view2131231267;

  private View view2131231340;

  public UserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvUserCount = finder.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_add_user is both a field and a click source, so it is found once and then cast. The
    // description names both uses in case the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_add_user, "field 'tvAddUser' and method 'onClickEvent'");
    // castView checks that the found view is a TextView before it is stored on the activity.
    target.tvAddUser = finder.castView(view, R.id.tv_add_user, "field 'tvAddUser'", TextView.class);
    view2131231974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.rl_add = finder.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    // iv_back and iv_setting are not stored on the activity. They are kept here only so unbind can
    // detach their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClickEvent'");
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserCount = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvAddUser = null;
    target.rl_add = null;

    // view2131231974 is the same view as tvAddUser. Its listener is still cleared here, even
    // though the activity's field was nulled above.
    view2131231974.setOnClickListener(null);
    view2131231974 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;

    this.target = null;
  }
}
