/*
 * Binds the views of the device-edit layout into fields of a DeviceEditActivity, and later clears
 * them. The constructor looks up each view id in source through the Finder and stores the typed
 * view in the matching field. unbind then sets every one of those fields back to null and drops
 * its own reference to the activity. The constructor must run before any of these fields is read,
 * and unbind may run only once.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

/**
 * Fields are written directly on target, so each bound field in DeviceEditActivity must be visible
 * from this package rather than private.
 */
public class DeviceEditActivity_ViewBinding<T extends DeviceEditActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; being null is the sign that binding
   * is already cleared.
   */
  protected T target;

  /**
   * source is the object the Finder searches for ids, so its layout must already be in place when
   * this runs.
   */
  public DeviceEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if an id is missing and names the quoted field
    // in the message, so a missing view stops binding at that line and later fields stay unset.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlAddProcessTitle = finder.findRequiredViewAsType(source, R.id.rl_add_process_title, "field 'rlAddProcessTitle'", RelativeLayout.class);
    target.etIpDevice = finder.findRequiredViewAsType(source, R.id.et_ip_device, "field 'etIpDevice'", EditText.class);
    target.et_device_mask = finder.findRequiredViewAsType(source, R.id.et_device_mask, "field 'et_device_mask'", EditText.class);
    target.et_device_gateway = finder.findRequiredViewAsType(source, R.id.et_device_gateway, "field 'et_device_gateway'", EditText.class);
    target.et_device_service_ip = finder.findRequiredViewAsType(source, R.id.et_device_service_ip, "field 'et_device_service_ip'", EditText.class);
    target.etDeviceName = finder.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceModel = finder.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvMainUn = finder.findRequiredViewAsType(source, R.id.tv_main_un, "field 'tvMainUn'", TextView.class);
    target.tvManageUn = finder.findRequiredViewAsType(source, R.id.tv_manage_un, "field 'tvManageUn'", TextView.class);
    target.btSave = finder.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    // These rows are cast to ViewGroup rather than a concrete layout class, so the layout may use
    // any ViewGroup subclass for them without a cast failure.
    target.rlDeviceType = finder.findRequiredViewAsType(source, R.id.rl_device_type, "field 'rlDeviceType'", ViewGroup.class);
    target.rlDeviceModel = finder.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", ViewGroup.class);
    target.rlMainUn = finder.findRequiredViewAsType(source, R.id.rl_main_un, "field 'rlMainUn'", ViewGroup.class);
    target.rlManageUn = finder.findRequiredViewAsType(source, R.id.rl_manage_un, "field 'rlManageUn'", ViewGroup.class);
    target.rlDeviceIp = finder.findRequiredViewAsType(source, R.id.rl_device_ip, "field 'rlDeviceIp'", ViewGroup.class);
    target.tvOwnUnit = finder.findRequiredViewAsType(source, R.id.tv_own_unit, "field 'tvOwnUnit'", TextView.class);
    target.rlOwnUnit = finder.findRequiredViewAsType(source, R.id.rl_own_unit, "field 'rlOwnUnit'", ViewGroup.class);
    target.tvMainRespon = finder.findRequiredViewAsType(source, R.id.tv_main_respon, "field 'tvMainRespon'", TextView.class);
    target.rlMainRespon = finder.findRequiredViewAsType(source, R.id.rl_main_respon, "field 'rlMainRespon'", ViewGroup.class);
    target.tvOwnRespon = finder.findRequiredViewAsType(source, R.id.tv_own_respon, "field 'tvOwnRespon'", TextView.class);
    target.tv_device_project = finder.findRequiredViewAsType(source, R.id.tv_device_project, "field 'tv_device_project'", TextView.class);
    target.et_remarks = finder.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.rlOwnRespon = finder.findRequiredViewAsType(source, R.id.rl_own_respon, "field 'rlOwnRespon'", ViewGroup.class);
    target.img_address = finder.findRequiredViewAsType(source, R.id.img_address, "field 'img_address'", ImageView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_device_imei = finder.findRequiredViewAsType(source, R.id.et_device_imei, "field 'et_device_imei'", EditText.class);
    target.et_device_mac = finder.findRequiredViewAsType(source, R.id.et_device_mac, "field 'et_device_mac'", EditText.class);
    target.rl_device_project = finder.findRequiredViewAsType(source, R.id.rl_device_project, "field 'rl_device_project'", ViewGroup.class);
    target.img_photo = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.iv_image = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ib_list_image_delete = finder.findRequiredViewAsType(source, R.id.ib_list_image_delete, "field 'ib_list_image_delete'", ImageButton.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  /**
   * Undoes the constructor so the activity no longer holds these views; after this, every listed
   * field is null and activity code touching them must not assume they are set.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.rlAddProcessTitle = null;
    target.etIpDevice = null;
    target.et_device_mask = null;
    target.et_device_gateway = null;
    target.et_device_service_ip = null;
    target.etDeviceName = null;
    target.tvDeviceType = null;
    target.tvDeviceModel = null;
    target.tvMainUn = null;
    target.tvManageUn = null;
    target.btSave = null;
    target.rlDeviceType = null;
    target.rlDeviceModel = null;
    target.rlMainUn = null;
    target.rlManageUn = null;
    target.rlDeviceIp = null;
    target.tvOwnUnit = null;
    target.rlOwnUnit = null;
    target.tvMainRespon = null;
    target.rlMainRespon = null;
    target.tvOwnRespon = null;
    target.tv_device_project = null;
    target.et_remarks = null;
    target.rlOwnRespon = null;
    target.img_address = null;
    target.tv_address = null;
    target.et_device_imei = null;
    target.et_device_mac = null;
    target.rl_device_project = null;
    target.img_photo = null;
    target.iv_image = null;
    target.ib_list_image_delete = null;
    target.tv_title = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
