/*
 * Connects BusinessLinkActivity to its layout. The constructor finds the link column and the empty
 * label, stores them in the activity's fields, and attaches a debounced click on the back icon
 * that calls back(). unbind reverses all of this, and it may run only once.
 */
package com.sylafen.xzyj.ui.change;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class BusinessLinkActivity_ViewBinding<T extends BusinessLinkActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public BusinessLinkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has a different type,
    // so a layout change shows up at startup.
    target.llBusLink = finder.findRequiredViewAsType(source, R.id.ll_bus_link, "field 'llBusLink'", LinearLayout.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_bus_empty, "field 'tvEmpty'", TextView.class);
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
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBusLink = null;
    target.tvEmpty = null;

    // The back view is kept in its own field so its listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
