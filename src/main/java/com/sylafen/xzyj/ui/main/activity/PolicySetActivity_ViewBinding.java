/*
 * Finds PolicySetActivity's views by id in the given source and assigns them to its fields. Clicks
 * on the back button, the confirm button and both policy rows are all routed to onViewClicked,
 * which tells them apart by view id. Each clickable view is also kept in a private field so unbind
 * can detach its listener. unbind clears the activity's fields, the listeners and finally the
 * target, so the binding is single-use.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class PolicySetActivity_ViewBinding<T extends PolicySetActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btnConfirmView;

  private View rlPolicy1View;

  private View rlPolicy2View;

  public PolicySetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes are bound only as fields with no click listener. Taps on the boxes
    // themselves do not reach onViewClicked and do not change mySelectedStaus.
    target.cbCheck1 = finder.findRequiredViewAsType(source, R.id.cb_check_1, "field 'cbCheck1'", CheckBox.class);
    target.cbCheck2 = finder.findRequiredViewAsType(source, R.id.cb_check_2, "field 'cbCheck2'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_policy_1, "field 'rlPolicy1' and method 'onViewClicked'");
    target.rlPolicy1 = finder.castView(view, R.id.rl_policy_1, "field 'rlPolicy1'", RelativeLayout.class);
    rlPolicy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_policy_2, "field 'rlPolicy2' and method 'onViewClicked'");
    target.rlPolicy2 = finder.castView(view, R.id.rl_policy_2, "field 'rlPolicy2'", RelativeLayout.class);
    rlPolicy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.cbCheck1 = null;
    target.cbCheck2 = null;
    target.btnConfirm = null;
    target.rlPolicy1 = null;
    target.rlPolicy2 = null;

    // Removing the listeners stops the views from holding callbacks into a finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlPolicy1View.setOnClickListener(null);
    rlPolicy1View = null;
    rlPolicy2View.setOnClickListener(null);
    rlPolicy2View = null;

    this.target = null;
  }
}
