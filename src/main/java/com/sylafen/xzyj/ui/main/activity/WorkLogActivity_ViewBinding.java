/*
 * Connects the views of a WorkLogActivity layout to the activity's fields and sends clicks to its
 * onClickEvent method. The constructor looks up each view by id in the given source and stores
 * eight of them in the target's fields. It attaches a debouncing click listener to the write-log
 * row, the read-log row and the back icon. Those three clickable views are kept in private fields
 * so unbind can detach their listeners later. unbind may run only once: it clears the target's
 * fields and listeners, then drops the target, so a second call throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class WorkLogActivity_ViewBinding<T extends WorkLogActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as cleared.
   */
  protected T target;

  private View rlWriteLogView;

  private View rlReadLogView;

  private View ivBackView;

  public WorkLogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so the layout must contain every id used here;
    // the description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.rl_write_log, "field 'rlWriteLog' and method 'onClickEvent'");
    target.rlWriteLog = finder.castView(view, R.id.rl_write_log, "field 'rlWriteLog'", RelativeLayout.class);
    rlWriteLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_read_log, "field 'rlReadLog' and method 'onClickEvent'");
    target.rlReadLog = finder.castView(view, R.id.rl_read_log, "field 'rlReadLog'", RelativeLayout.class);
    rlReadLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.flContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.ivReadLog = finder.findRequiredViewAsType(source, R.id.iv_read_log, "field 'ivReadLog'", ImageView.class);
    target.ivWriteLog = finder.findRequiredViewAsType(source, R.id.iv_write_log, "field 'ivWriteLog'", ImageView.class);
    target.tvWriteLog = finder.findRequiredViewAsType(source, R.id.tv_write_log, "field 'tvWriteLog'", TextView.class);
    target.tvReadLog = finder.findRequiredViewAsType(source, R.id.tv_read_log, "field 'tvReadLog'", TextView.class);
    // The back icon is wired only for clicks and is not stored on the activity, so the activity
    // reaches it only through the view passed to onClickEvent.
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

    target.rlWriteLog = null;
    target.rlReadLog = null;
    target.flContainer = null;
    target.tvTitle = null;
    target.ivReadLog = null;
    target.ivWriteLog = null;
    target.tvWriteLog = null;
    target.tvReadLog = null;

    rlWriteLogView.setOnClickListener(null);
    rlWriteLogView = null;
    rlReadLogView.setOnClickListener(null);
    rlReadLogView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
