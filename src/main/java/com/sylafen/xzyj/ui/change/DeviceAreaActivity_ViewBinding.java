/*
 * Connects DeviceAreaActivity to its layout. The constructor stores the area list view in the
 * activity's field and attaches a debounced back click that calls back(). unbind clears the field,
 * the listener and the target, and throws if called a second time.
 */
package com.sylafen.xzyj.ui.change;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceAreaActivity_ViewBinding<T extends DeviceAreaActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public DeviceAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This fails at once when the layout lacks this id or the view is not a ListView.
    target.lvArea = finder.findRequiredViewAsType(source, R.id.lv_device_area, "field 'lvArea'", ListView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvArea = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
