/*
 * Binds the fields of a DeviceChangeActivity to views found under a source through ButterKnife's
 * Finder. It also wires one debounced click on the own-unit row to the activity's onViewClicked.
 * The constructor does every lookup at once, and unbind() then nulls each field it set, removes
 * that click listener and clears target, so the two must run in that order and unbind only once.
 */
package com.sylafen.xzyj.ui.change;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.IPAddressView;

public class DeviceChangeActivity_ViewBinding<T extends DeviceChangeActivity> implements Unbinder {
  /**
   * Kept so unbind() can reach the bound fields; it is set to null there, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The own-unit row that received the click listener, held only so unbind() can detach it.
   */
  private View view2131231723;

  public DeviceChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view is not of the given class, so a layout change surfaces here rather than as a later
    // null.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlAddProcessTitle = finder.findRequiredViewAsType(source, R.id.rl_add_process_title, "field 'rlAddProcessTitle'", RelativeLayout.class);
    target.etIpDevice = finder.findRequiredViewAsType(source, R.id.et_ip_device, "field 'etIpDevice'", IPAddressView.class);
    target.etDeviceName = finder.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", TextView.class);
    target.tvBindNet = finder.findRequiredViewAsType(source, R.id.tv_bind_net, "field 'tvBindNet'", TextView.class);
    target.tvDeviceArea = finder.findRequiredViewAsType(source, R.id.tv_device_area, "field 'tvDeviceArea'", TextView.class);
    target.tvDeviceCs = finder.findRequiredViewAsType(source, R.id.tv_device_cs, "field 'tvDeviceCs'", TextView.class);
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceModel = finder.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvMainUn = finder.findRequiredViewAsType(source, R.id.tv_main_un, "field 'tvMainUn'", TextView.class);
    target.tvManageUn = finder.findRequiredViewAsType(source, R.id.tv_manage_un, "field 'tvManageUn'", TextView.class);
    target.tvLatitude = finder.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.tvLongitude = finder.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    target.btCacle = finder.findRequiredViewAsType(source, R.id.bt_cacle, "field 'btCacle'", Button.class);
    target.btSave = finder.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.llTopoOperate = finder.findRequiredViewAsType(source, R.id.ll_topo_operate, "field 'llTopoOperate'", LinearLayout.class);
    // Field deviceArea is filled from rl_device_area, so search by that id rather than by the
    // field name.
    target.deviceArea = finder.findRequiredViewAsType(source, R.id.rl_device_area, "field 'deviceArea'", RelativeLayout.class);
    target.rlDeviceCs = finder.findRequiredViewAsType(source, R.id.rl_device_cs, "field 'rlDeviceCs'", RelativeLayout.class);
    target.rlDeviceType = finder.findRequiredViewAsType(source, R.id.rl_device_type, "field 'rlDeviceType'", RelativeLayout.class);
    target.rlDeviceModel = finder.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", RelativeLayout.class);
    target.rlMainUn = finder.findRequiredViewAsType(source, R.id.rl_main_un, "field 'rlMainUn'", RelativeLayout.class);
    target.rlManageUn = finder.findRequiredViewAsType(source, R.id.rl_manage_un, "field 'rlManageUn'", RelativeLayout.class);
    target.ivOpenMap = finder.findRequiredViewAsType(source, R.id.iv_openmap, "field 'ivOpenMap'", ImageView.class);
    target.rlDeviceIp = finder.findRequiredViewAsType(source, R.id.rl_device_ip, "field 'rlDeviceIp'", RelativeLayout.class);
    target.rlDeviceLocation = finder.findRequiredViewAsType(source, R.id.rl_device_location, "field 'rlDeviceLocation'", RelativeLayout.class);
    target.tvOwnUnit = finder.findRequiredViewAsType(source, R.id.tv_own_unit, "field 'tvOwnUnit'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into rlOwnUnit and kept
    // for the listener; the description covers both the field and the method in any error.
    View view = finder.findRequiredView(source, R.id.rl_own_unit, "field 'rlOwnUnit' and method 'onViewClicked'");
    target.rlOwnUnit = finder.castView(view, R.id.rl_own_unit, "field 'rlOwnUnit'", RelativeLayout.class);
    view2131231723 = view;
    // The debouncing listener drops further clicks until its re-enable runs on the next pass of
    // the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter captured by the anonymous class, not
        // through this.target.
        target.onViewClicked();
      }
    });
    target.tvMainRespon = finder.findRequiredViewAsType(source, R.id.tv_main_respon, "field 'tvMainRespon'", TextView.class);
    target.rlMainRespon = finder.findRequiredViewAsType(source, R.id.rl_main_respon, "field 'rlMainRespon'", RelativeLayout.class);
    target.tvOwnRespon = finder.findRequiredViewAsType(source, R.id.tv_own_respon, "field 'tvOwnRespon'", TextView.class);
    target.rlOwnRespon = finder.findRequiredViewAsType(source, R.id.rl_own_respon, "field 'rlOwnRespon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity release the view tree after unbinding.
    target.ivBack = null;
    target.rlAddProcessTitle = null;
    target.etIpDevice = null;
    target.etDeviceName = null;
    target.tvBindNet = null;
    target.tvDeviceArea = null;
    target.tvDeviceCs = null;
    target.tvDeviceType = null;
    target.tvDeviceModel = null;
    target.tvMainUn = null;
    target.tvManageUn = null;
    target.tvLatitude = null;
    target.tvLongitude = null;
    target.btCacle = null;
    target.btSave = null;
    target.llTopoOperate = null;
    target.deviceArea = null;
    target.rlDeviceCs = null;
    target.rlDeviceType = null;
    target.rlDeviceModel = null;
    target.rlMainUn = null;
    target.rlManageUn = null;
    target.ivOpenMap = null;
    target.rlDeviceIp = null;
    target.rlDeviceLocation = null;
    target.tvOwnUnit = null;
    target.rlOwnUnit = null;
    target.tvMainRespon = null;
    target.rlMainRespon = null;
    target.tvOwnRespon = null;
    target.rlOwnRespon = null;

    // Detaching the listener drops the anonymous class, and with it its reference to the activity.
    view2131231723.setOnClickListener(null);
    view2131231723 = null;

    this.target = null;
  }
}
