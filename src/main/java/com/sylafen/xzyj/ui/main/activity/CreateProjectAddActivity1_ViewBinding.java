/*
 * Connects the layout of CreateProjectAddActivity1 to its view fields and to onClickEvent. The
 * constructor looks up each required view and stores it in the activity field. For clickable ids
 * it registers a listener that forwards the clicked view to onClickEvent, and it keeps its own
 * reference to each of those views. unbind reverses this: it nulls the activity's view fields,
 * removes each stored listener and drops the target. It may be called only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class CreateProjectAddActivity1_ViewBinding<T extends CreateProjectAddActivity1> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  protected T target;

  /**
   * These fields hold every view given a click listener, so unbind can remove the listeners later.
   * The ids that have no activity field are reachable only through these.
   */
  private View viewEtUnit;

  private View viewEtJob;

  private View viewBtNext;

  private View viewIvBack;

  private View viewBtnContinueAdd;

  private View viewRlUnit;

  private View viewRlJob;

  private View viewIvSelectUnit;

  private View viewTvUnit;

  private View viewIvSelectJob;

  private View viewTvJob;

  public CreateProjectAddActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so layout changes must keep these ids and types.
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Ids used both as a field and as a click source are looked up once, then cast for the field,
    // so one view serves both roles.
    View view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit' and method 'onClickEvent'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'", EditText.class);
    viewEtUnit = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
    // after a handled click, so a quick double tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_job, "field 'etJob' and method 'onClickEvent'");
    target.etJob = finder.castView(view, R.id.et_job, "field 'etJob'", EditText.class);
    viewEtJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.cbAdminStatus = finder.findRequiredViewAsType(source, R.id.cb_admin_status, "field 'cbAdminStatus'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.bt_next, "field 'btnNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // iv_back and the ids below have no field in the activity; they are only wired to
    // onClickEvent.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_continue_add, "method 'onClickEvent'");
    viewBtnContinueAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unit, "method 'onClickEvent'");
    viewRlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job, "method 'onClickEvent'");
    viewRlJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_unit, "method 'onClickEvent'");
    viewIvSelectUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unit, "method 'onClickEvent'");
    viewTvUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_job, "method 'onClickEvent'");
    viewIvSelectJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "method 'onClickEvent'");
    viewTvJob = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.etPhoneNumber = null;
    target.etName = null;
    target.etUnit = null;
    target.etJob = null;
    target.cbAdminStatus = null;
    target.btnNext = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewEtUnit.setOnClickListener(null);
    viewEtUnit = null;
    viewEtJob.setOnClickListener(null);
    viewEtJob = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnContinueAdd.setOnClickListener(null);
    viewBtnContinueAdd = null;
    viewRlUnit.setOnClickListener(null);
    viewRlUnit = null;
    viewRlJob.setOnClickListener(null);
    viewRlJob = null;
    viewIvSelectUnit.setOnClickListener(null);
    viewIvSelectUnit = null;
    viewTvUnit.setOnClickListener(null);
    viewTvUnit = null;
    viewIvSelectJob.setOnClickListener(null);
    viewIvSelectJob = null;
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;

    this.target = null;
  }
}
