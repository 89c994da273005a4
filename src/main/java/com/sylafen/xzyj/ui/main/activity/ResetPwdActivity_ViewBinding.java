/*
 * Assigns ResetPwdActivity's next button and both password fields by id, and sends clicks on the
 * next and back buttons to onClickEvent, which switches on view id. Both clickable views are kept
 * so unbind can remove their listeners before clearing the fields and the target.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View ivBackView;

  public ResetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The next button is both a field and a click source, so it is cast and also given the shared
    // listener.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.bt_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = finder.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    // The back button is bound only for its click and has no activity field.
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

    target.btnNext = null;
    target.etPwd = null;
    target.etConfirmPwd = null;

    // Both listeners are removed here, since onClickEvent would otherwise still be reachable from
    // the views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
