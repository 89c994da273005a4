/*
 * Wires UserManagementActivity's six annotated fields and its click handler to views from the
 * Finder, and undoes this in unbind. tv_unit and tv_job are both fields and click targets, so each
 * is looked up once, cast, and given a listener. The other seven click targets have no field and
 * only get listeners. Every click goes through a DebouncingOnClickListener to onClickEvent, which
 * switches on the view id. Each clickable view is held in a field so unbind can detach its
 * listener; unbind also nulls the activity fields and may run only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class UserManagementActivity_ViewBinding<T extends UserManagementActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so unbind can detach the click listeners.
   */
  private View tvUnitView;

  private View tvJobView;

  private View ivBackView;

  private View btnSaveView;

  private View btnResetPwdView;

  private View btnDeleteView;

  private View tvPhoneView;

  private View ivSelectUnitView;

  private View ivSelectJobView;

  public UserManagementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_number = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    // One lookup serves both the field and the listener, so the description names both. A layout
    // without tv_unit makes binding fail with that text.
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit' and method 'onClickEvent'");
    // castView checks the type and fails with the field description if tv_unit is not a TextView.
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Same pattern as tv_unit; onClickEvent treats a tap here like a tap on iv_select_job.
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClickEvent'");
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.cb_admin_status = finder.findRequiredViewAsType(source, R.id.cb_admin_status, "field 'cb_admin_status'", CheckBox.class);
    target.cb_user_status = finder.findRequiredViewAsType(source, R.id.cb_user_status, "field 'cb_user_status'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClickEvent'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'onClickEvent'");
    btnResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClickEvent'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "method 'onClickEvent'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // onClickEvent opens the unit picker for both this icon and tv_unit, so either tap gives the
    // same result.
    view = finder.findRequiredView(source, R.id.iv_select_unit, "method 'onClickEvent'");
    ivSelectUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_job, "method 'onClickEvent'");
    ivSelectJobView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_phone_number = null;
    target.tv_unit = null;
    target.tv_job = null;
    target.cb_admin_status = null;
    target.cb_user_status = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnResetPwdView.setOnClickListener(null);
    btnResetPwdView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivSelectUnitView.setOnClickListener(null);
    ivSelectUnitView = null;
    ivSelectJobView.setOnClickListener(null);
    ivSelectJobView = null;

    this.target = null;
  }
}
