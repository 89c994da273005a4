/*
 * Connects AbnormalSettingActivity's annotated fields and its click handler to the views found in
 * a given source. The constructor looks up each view and stores it on the target. For the back,
 * title-right and clear views it installs a debouncing listener that forwards to target.onClick.
 * It keeps those three views so that unbind can later detach their listeners and null the target's
 * fields.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class AbnormalSettingActivity_ViewBinding<T extends AbnormalSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that carry click listeners are held here so unbind can remove those listeners.
   * The clear view is held only this way, because the activity has no field for it.
   */
  private View view2131231267;

  private View view2131231249;

  private View view2131232001;

  public AbnormalSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the source lacks the view, so a missing
    // id surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231267 = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info_title_name = finder.findRequiredViewAsType(source, R.id.info_title_name, "field 'info_title_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.info_title_right, "field 'info_title_right' and method 'onClick'");
    target.info_title_right = finder.castView(view, R.id.info_title_right, "field 'info_title_right'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.sr_view, "field 'll_empty'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view2131232001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.info_title_name = null;
    target.info_title_right = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.ll_empty = null;

    // Removing the listeners drops their references to target, so the activity is no longer
    // reachable through these views.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131232001.setOnClickListener(null);
    view2131232001 = null;

    this.target = null;
  }
}
