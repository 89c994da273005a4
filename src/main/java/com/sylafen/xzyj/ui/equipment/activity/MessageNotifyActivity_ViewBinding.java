/*
 * Binds the title, refresh layout, message list and empty-state container of MessageNotifyActivity
 * by id, and sends clicks on the back button to goBack. The back button is kept in a private field
 * so unbind can remove its listener. unbind clears the four activity fields and that listener, and
 * a second call throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MessageNotifyActivity_ViewBinding<T extends MessageNotifyActivity> implements Unbinder {
  protected T target;

  private View view2131231267;

  public MessageNotifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_msg_title_name, "field 'tv_title'", TextView.class);
    target.rv_msg_refresh = finder.findRequiredViewAsType(source, R.id.rv_msg_refresh, "field 'rv_msg_refresh'", PullToRefreshLayout.class);
    target.rv_msg = finder.findRequiredViewAsType(source, R.id.rv_msg_content, "field 'rv_msg'", RecyclerView.class);
    // ll_empty is typed as ViewGroup, so the view with id sr_view may be any kind of container.
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.sr_view, "field 'll_empty'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231267 = view;
    // The debouncing listener ignores repeat taps until it re-enables on the main thread, so a
    // double tap calls goBack only once.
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
    // target is null only after an earlier unbind, so this stops a second call before it
    // dereferences the cleared button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.rv_msg_refresh = null;
    target.rv_msg = null;
    target.ll_empty = null;

    // The listener captures target, so removing it keeps the back button from holding on to the
    // activity.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;

    this.target = null;
  }
}
