/*
 * Connects AbnormalWorkOrderActivity's views to its fields. The search box, search icon, tab bar,
 * three filter buttons and pager are looked up by id and assigned. The search icon, the three
 * buttons and the back icon send clicks to onClickEvent through debounced listeners. The views
 * that get listeners are also kept here, so unbind can detach them. unbind clears every target
 * field and listener and works only once per binding.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.sylafen.xzyj.R;

public class AbnormalWorkOrderActivity_ViewBinding<T extends AbnormalWorkOrderActivity> implements Unbinder {
  protected T target;

  private View ivWorkSearchView;

  private View btnAllView;

  private View btnMineView;

  private View btnUnHandledView;

  private View ivBackView;

  /**
   * findRequiredView throws if the id is not in the layout, using the quoted text in its message;
   * castView throws if the view is not of the expected class.
   */
  public AbnormalWorkOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etWorkSearch = finder.findRequiredViewAsType(source, R.id.et_work_search, "field 'etWorkSearch'", EditText.class);
    // One lookup serves both the target field and the click handler.
    view = finder.findRequiredView(source, R.id.iv_work_search, "field 'ivWorkSearch' and method 'onClickEvent'");
    target.ivWorkSearch = finder.castView(view, R.id.iv_work_search, "field 'ivWorkSearch'", ImageView.class);
    ivWorkSearchView = view;
    // The debouncing listener ignores a click that arrives before the previous click's handling
    // has reset, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = finder.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClickEvent'");
    target.btn_all = finder.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mine, "field 'btn_mine' and method 'onClickEvent'");
    target.btn_mine = finder.castView(view, R.id.btn_mine, "field 'btn_mine'", Button.class);
    btnMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_un_handled, "field 'btn_un_handled' and method 'onClickEvent'");
    target.btn_un_handled = finder.castView(view, R.id.btn_un_handled, "field 'btn_un_handled'", Button.class);
    btnUnHandledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back icon is bound only for its click; the activity gets no field for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etWorkSearch = null;
    target.ivWorkSearch = null;
    target.tabLayout = null;
    target.btn_all = null;
    target.btn_mine = null;
    target.btn_un_handled = null;
    target.viewPager = null;

    // Listeners are removed before the views are dropped, since each anonymous listener holds a
    // reference to the activity.
    ivWorkSearchView.setOnClickListener(null);
    ivWorkSearchView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnMineView.setOnClickListener(null);
    btnMineView = null;
    btnUnHandledView.setOnClickListener(null);
    btnUnHandledView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
