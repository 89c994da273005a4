/*
 * Butter Knife binding for WechatGroupCodeActivity. The constructor fills ivCode and tvCode from
 * the layout and routes iv_back clicks to onClickEvent through a debouncing listener; unbind
 * clears all of this. Every lookup is required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class WechatGroupCodeActivity_ViewBinding<T extends com.sylafen.xzyj.ui.main.activity.WechatGroupCodeActivity>
    implements Unbinder {
  protected T target;

  private View ivBackView;

  public WechatGroupCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    // The back view is kept so that unbind can remove its listener.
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
    // A binding can be cleared only once, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCode = null;
    target.tvCode = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
