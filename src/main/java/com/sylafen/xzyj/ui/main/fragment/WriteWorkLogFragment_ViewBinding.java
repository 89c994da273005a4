/*
 * ButterKnife view binding: the constructor finds the recycler view and the three text inputs in
 * the source and stores them in the target fragment. It then wires the confirm button and the add
 * icon so that both call the fragment's single onClick with the tapped view. unbind clears the
 * fields, detaches both click listeners and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class WriteWorkLogFragment_ViewBinding<T extends WriteWorkLogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the target.
   */
  private View btnConfirmView;

  private View ivAddView;

  public WriteWorkLogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etTodayWork = finder.findRequiredViewAsType(source, R.id.et_today_work, "field 'etTodayWork'", EditText.class);
    target.etTomorrowWork = finder.findRequiredViewAsType(source, R.id.et_tomorrow_work, "field 'etTomorrowWork'", EditText.class);
    target.etRemarks = finder.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // DebouncingOnClickListener drops clicks that follow another ButterKnife-bound click too
    // closely, and this guard is shared by all such listeners, before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.etTodayWork = null;
    target.etTomorrowWork = null;
    target.etRemarks = null;

    // Detaching the listeners stops a late tap from reaching a fragment whose view fields are
    // already null.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    this.target = null;
  }
}
