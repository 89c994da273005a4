/*
 * Fills CreateProjectSuccActivity's project name, user name and added-user label fields from the
 * layout. It sends clicks on the next button and the back icon to the same onClickEvent, each
 * through its own debounced listener. Both clickable views are held here so unbind can detach
 * their listeners. unbind also nulls the three label fields and throws IllegalStateException on a
 * second call.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class CreateProjectSuccActivity_ViewBinding<T extends CreateProjectSuccActivity> implements Unbinder {
  protected T target;

  private View btNextView;

  private View ivBackView;

  public CreateProjectSuccActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectUsername = finder.findRequiredViewAsType(source, R.id.tv_project_username, "field 'tvProjectUsername'", TextView.class);
    target.tvAddUser = finder.findRequiredViewAsType(source, R.id.tv_added_user, "field 'tvAddUser'", TextView.class);
    // Both handlers pass the clicked view to onClickEvent, so that view is the only thing telling
    // next from back.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClickEvent'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;
    target.tvProjectUsername = null;
    target.tvAddUser = null;

    // Listeners are cleared before the references are dropped, as each anonymous listener holds
    // the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
