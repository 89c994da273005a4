/*
 * Binds DeviceOtherInfoActivity's list, back icon and title views through the Finder and makes the
 * back icon call onViewClicked with debounced clicks. unbind() nulls the three fields, detaches
 * that listener and clears target; a second call throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.change;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceOtherInfoActivity_ViewBinding<T extends DeviceOtherInfoActivity> implements Unbinder {
  protected T target;

  private View view2131231267;

  public DeviceOtherInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if area_listview is missing or is not a ListView.
    target.mListview = finder.findRequiredViewAsType(source, R.id.area_listview, "field 'mListview'", ListView.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind() can remove the listener attached below.
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvUnityTitleName = finder.findRequiredViewAsType(source, R.id.tv_unity_title_name, "field 'tvUnityTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;
    target.ivBack = null;
    target.tvUnityTitleName = null;

    // Removing the listener releases the anonymous class and its captured target.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;

    this.target = null;
  }
}
