/*
 * Looks up the activity's views by id in the given source, stores them in the activity's fields,
 * and sends clicks on search, confirm, select-all and back to onClickEvent. The clickable views
 * are kept here so unbind can detach their listeners. Unbinding clears the fields and listeners,
 * and a second unbind throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class SelectWorkLogReceiveActivity_ViewBinding<T extends SelectWorkLogReceiveActivity> implements Unbinder {
  protected T target;

  private View llSearchView;

  private View btnConfirmView;

  private View cbAllView;

  private View ivBackView;

  public SelectWorkLogReceiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClickEvent'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickEvent'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'cbAll' and method 'onClickEvent'");
    target.cbAll = finder.castView(view, R.id.cb_select_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.rl_tip = finder.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    // The back icon gets only a listener and no field in the activity.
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
    // The target is nulled at the end, so this check makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.recyclerView = null;
    target.btnConfirm = null;
    target.cbAll = null;
    target.rl_tip = null;

    // Detaching the listeners drops the views' references to the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
