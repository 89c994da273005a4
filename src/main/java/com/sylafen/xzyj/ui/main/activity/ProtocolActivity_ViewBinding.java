/*
 * Assigns ProtocolActivity's title text view and web view by id and routes back-button clicks to
 * goBack. unbind clears both fields, detaches the back listener and drops the target, after which
 * any further call throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public ProtocolActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.info_title_name, "field 'tv_title'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.wv_privacy, "field 'webView'", WebView.class);
    // The back button is looked up only for its click, with no field on the activity, so unbind
    // just detaches its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
