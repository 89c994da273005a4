/*
 * Binds the views of the work log detail layout to WorkLogDetailActivity and sends clicks to its
 * onClickEvent. The constructor fills the two lists, the two buttons and the button bar. It
 * attaches a debouncing click listener to the commit button, the check button and the back icon,
 * keeping those three views so their listeners can be removed. unbind may run only once: it nulls
 * the activity's fields, detaches the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class WorkLogDetailActivity_ViewBinding<T extends WorkLogDetailActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  private View btnCheckView;

  private View ivBackView;

  public WorkLogDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = finder.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    // The commit button is both stored on the activity and given a click listener, so one lookup
    // serves both, and the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickEvent'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onClickEvent'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.rlBtn = finder.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    // Only the click is bound for the back icon; the activity has no field for it.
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

    target.recyclerView = null;
    target.recyclerView1 = null;
    target.btn_commit = null;
    target.btn_check = null;
    target.rlBtn = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
