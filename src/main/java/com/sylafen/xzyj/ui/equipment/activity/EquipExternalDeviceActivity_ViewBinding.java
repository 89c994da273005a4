/*
 * Connects EquipExternalDeviceActivity's layout to its fields and click handlers through
 * Butterknife. The constructor looks up each view in source, stores eight of them on the target,
 * and attaches debounced click listeners that call the matching target method. Each view that gets
 * a listener is also kept in a private field so unbind can detach that listener later. The
 * constructor must run before any of the target's view fields are read, and unbind undoes it once;
 * a second call throws.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class EquipExternalDeviceActivity_ViewBinding<T extends EquipExternalDeviceActivity> implements Unbinder {
  /**
   * Held until unbind; null marks bindings that were already cleared.
   */
  protected T target;

  /**
   * These nine View fields hold every view given a click listener, including four (back, location
   * row, commit, photo) that have no field on the target.
   */
  private View view2131232096;

  private View view2131232094;

  private View view2131232097;

  private View view2131231298;

  private View view2131231190;

  private View view2131231267;

  private View view2131231418;

  private View view2131230859;

  private View view2131231237;

  public EquipExternalDeviceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not an
    // EditText, and the quoted description goes into that error message.
    target.et_device_ip = finder.findRequiredViewAsType(source, R.id.et_external_device_ip, "field 'et_device_ip'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_external_device_type, "field 'tv_device_type' and method 'getDeviceType'");
    target.tv_device_type = finder.castView(view, R.id.tv_external_device_type, "field 'tv_device_type'", TextView.class);
    view2131232096 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap runs getDeviceType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDeviceType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_external_device_mode, "field 'tv_device_mode' and method 'getDeviceMode'");
    target.tv_device_mode = finder.castView(view, R.id.tv_external_device_mode, "field 'tv_device_mode'", TextView.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDeviceMode();
      }
    });
    target.et_device_name = finder.findRequiredViewAsType(source, R.id.et_external_device_name, "field 'et_device_name'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_external_device_wan, "field 'tv_device_wan' and method 'getDeviceWan'");
    target.tv_device_wan = finder.castView(view, R.id.tv_external_device_wan, "field 'tv_device_wan'", TextView.class);
    view2131232097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDeviceWan();
      }
    });
    target.tv_device_addr = finder.findRequiredViewAsType(source, R.id.tv_external_device_addr, "field 'tv_device_addr'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'displayBigImage'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayBigImage();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_list_image_delete, "field 'ib_list_image_delete' and method 'deleteImage'");
    target.ib_list_image_delete = finder.castView(view, R.id.ib_list_image_delete, "field 'ib_list_image_delete'", ImageButton.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage();
      }
    });
    // The back arrow only needs its click, so nothing is stored on the target; the view is kept
    // solely so its listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loc_addr, "method 'gotoLocationMap'");
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLocationMap();
      }
    });
    // The commit button is bound the same way, by click only, through commitMessage.
    view = finder.findRequiredView(source, R.id.btn_commit_external_device, "method 'commitMessage'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.img_photo, "method 'takePhoto'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.et_device_ip = null;
    target.tv_device_type = null;
    target.tv_device_mode = null;
    target.et_device_name = null;
    target.tv_device_wan = null;
    target.tv_device_addr = null;
    target.iv_image = null;
    target.ib_list_image_delete = null;

    // Removing each listener releases the anonymous listener, which captures target, along with
    // the view reference.
    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232097.setOnClickListener(null);
    view2131232097 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;

    // Clearing target last is what makes the guard above trip on a repeat call.
    this.target = null;
  }
}
