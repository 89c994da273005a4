/*
 * Connects PersonalCenterAndSettingActivity to its layout. The constructor looks up each view by
 * id through the Finder, stores eight profile views in the activity's fields, and attaches a click
 * listener to nine more views that forwards to onClickEvent. The clickable views are kept in
 * fields so that unbind can detach their listeners later. unbind reverses this work and may run
 * only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.CircleImageView;

public class PersonalCenterAndSettingActivity_ViewBinding<T extends PersonalCenterAndSettingActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners; each one is set by one
   * findRequiredView call below.
   */
  private View view2131231267;

  private View view2131232165;

  private View view2131232000;

  private View view2131231340;

  private View view2131231998;

  private View view2131231973;

  private View view2131232333;

  private View view2131232231;

  private View view2131232239;

  public PersonalCenterAndSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so layout changes show up at bind time.
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_no = finder.findRequiredViewAsType(source, R.id.tv_user_no, "field 'tv_user_no'", TextView.class);
    target.tv_user_departmentName = finder.findRequiredViewAsType(source, R.id.tv_user_departmentName, "field 'tv_user_departmentName'", TextView.class);
    target.tv_user_roleName = finder.findRequiredViewAsType(source, R.id.tv_user_roleName, "field 'tv_user_roleName'", TextView.class);
    target.tv_user_email = finder.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tv_user_email'", TextView.class);
    target.tv_user_companyName = finder.findRequiredViewAsType(source, R.id.tv_user_companyName, "field 'tv_user_companyName'", TextView.class);
    target.tv_user_phone = finder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // The layout id iv_user_persion_photo feeds the field iv_user_photo; renaming either side
    // means changing this pair.
    target.iv_user_photo = finder.findRequiredViewAsType(source, R.id.iv_user_persion_photo, "field 'iv_user_photo'", CircleImageView.class);
    // The quoted method name is used in the error message if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_login_out, "method 'onClickEvent'");
    view2131232165 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, on top of the
    // isFastClick check inside onClickEvent. Each listener passes the clicked view on so that
    // onClickEvent can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_update, "method 'onClickEvent'");
    view2131232000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClickEvent'");
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'onClickEvent'");
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_app, "method 'onClickEvent'");
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_policy_set, "method 'onClickEvent'");
    view2131232231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClickEvent'");
    view2131232333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClickEvent'");
    view2131232239 = view;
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
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the view tree be freed while the activity object lives on.
    target.tv_user_name = null;
    target.tv_user_no = null;
    target.tv_user_departmentName = null;
    target.tv_user_roleName = null;
    target.tv_user_email = null;
    target.tv_user_companyName = null;
    target.tv_user_phone = null;
    target.iv_user_photo = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131232165.setOnClickListener(null);
    view2131232165 = null;
    view2131232000.setOnClickListener(null);
    view2131232000 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131232231.setOnClickListener(null);
    view2131232231 = null;
    view2131232333.setOnClickListener(null);
    view2131232333 = null;
    view2131232239.setOnClickListener(null);
    view2131232239 = null;

    this.target = null;
  }
}
