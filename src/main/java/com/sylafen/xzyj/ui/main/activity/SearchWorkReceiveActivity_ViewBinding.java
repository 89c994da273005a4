/*
 * Connects SearchWorkReceiveActivity's annotated fields and click handler to views found through
 * the Finder, and undoes this in unbind. The constructor looks up the search box, the list and the
 * confirm button. It sends clicks on the confirm button and the back icon to onClickEvent through
 * debouncing listeners. Both clickable views are kept in fields so unbind can detach their
 * listeners. Unbind also nulls the activity's fields and may run only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class SearchWorkReceiveActivity_ViewBinding<T extends SearchWorkReceiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; unlike the back icon, this view is also assigned to
   * the activity's field.
   */
  private View btnConfirmView;

  private View ivBackView;

  public SearchWorkReceiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // btn_confirm makes binding fail rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickEvent'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops a second click in the same frame, so a double tap on confirm
    // does not run setResult and finish twice.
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
