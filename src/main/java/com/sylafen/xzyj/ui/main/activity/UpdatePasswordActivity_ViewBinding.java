/*
 * Binds UpdatePasswordActivity's two password EditText fields. It also routes clicks on the back
 * and confirm buttons to onClickEvent through debounced listeners. The two clickable views are
 * held so that unbind can clear their listeners. unbind also nulls the text fields and the target,
 * so a second call throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  private View view2131231267;

  private View view2131230860;

  public UpdatePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id, so the activity's fields are
    // never null after a successful bind.
    target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_old_password = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickEvent'");
    view2131230860 = view;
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

    target.et_new_password = null;
    target.et_old_password = null;

    // Both views must still be set here, which holds because a repeated unbind stops at the target
    // check above.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;

    this.target = null;
  }
}
