/*
 * Connects AddUserActivity's layout to its fields and its click handler. The constructor finds
 * each required view in the source and stores the input widgets on the activity. Clicks from the
 * unit and post labels, the save button, the back button and both selector icons all go to
 * onClickEvent, which tells them apart by view id. The clicked views are also kept here, so that
 * unbind can detach their listeners and drop them along with the activity's fields.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class AddUserActivity_ViewBinding<T extends AddUserActivity> implements Unbinder {
  protected T target;

  /**
   * One field for each view that has a listener. unbind uses them to clear those listeners.
   */
  private View tvUnitView;

  private View tvJobView;

  private View btnSaveView;

  private View ivBackView;

  private View ivSelectUnitView;

  private View ivSelectJobView;

  public AddUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_number = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.cb_admin_status = finder.findRequiredViewAsType(source, R.id.cb_admin_status, "field 'cb_admin_status'", CheckBox.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast to its widget type
    // for the field, and kept for unbinding.
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit' and method 'onClickEvent'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    tvUnitView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClickEvent'");
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.cb_user_status = finder.findRequiredViewAsType(source, R.id.cb_user_status, "field 'cb_user_status'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickEvent'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // The back button and the selector icons are only click targets, so the activity gets no field
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_unit, "method 'onClickEvent'");
    ivSelectUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_job, "method 'onClickEvent'");
    ivSelectJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_phone_number = null;
    target.cb_admin_status = null;
    target.tv_unit = null;
    target.tv_job = null;
    target.cb_user_status = null;
    target.btn_save = null;

    // Detaching the listeners stops later clicks from reaching a finished activity, and nulling
    // the references lets that activity be collected.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectUnitView.setOnClickListener(null);
    ivSelectUnitView = null;
    ivSelectJobView.setOnClickListener(null);
    ivSelectJobView = null;

    this.target = null;
  }
}
