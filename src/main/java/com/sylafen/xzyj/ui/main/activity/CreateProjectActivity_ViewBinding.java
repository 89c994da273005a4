/*
 * Connects CreateProjectActivity's name field and next button to the activity, and sends clicks
 * from next and back to onClickEvent. The constructor stores the views it finds. unbind reverses
 * this by clearing the fields, detaching both listeners and releasing the target.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class CreateProjectActivity_ViewBinding<T extends CreateProjectActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View ivBackView;

  public CreateProjectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    View view;
    // The next button is both a field and a click target, so its view is found once and then cast
    // for the field.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.bt_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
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
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProjectName = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
