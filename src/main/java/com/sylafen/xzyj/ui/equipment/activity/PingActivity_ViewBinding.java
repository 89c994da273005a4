/*
 * Fills PingActivity's view fields from its layout and later clears them. The constructor looks up
 * each view by id through the Finder and casts it to the field's type. unbind sets every field and
 * the held target to null, so it may run only once for each binding.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class PingActivity_ViewBinding<T extends PingActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public PingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the quoted description names the field in the error raised when the
    // id is missing or the view has a different type.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPingClose = finder.findRequiredViewAsType(source, R.id.iv_ping_close, "field 'ivPingClose'", ImageView.class);
    target.tvDeviceName = finder.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The ll_ping_result LinearLayout is stored in the field named viewFlipper.
    target.viewFlipper = finder.findRequiredViewAsType(source, R.id.ll_ping_result, "field 'viewFlipper'", LinearLayout.class);
    target.llSearchResult = finder.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.etPingIp = finder.findRequiredViewAsType(source, R.id.et_ping_ip, "field 'etPingIp'", EditText.class);
    target.tvPingIp = finder.findRequiredViewAsType(source, R.id.tv_ping_ip, "field 'tvPingIp'", TextView.class);
    target.tvOnlinePing = finder.findRequiredViewAsType(source, R.id.tv_online_ping, "field 'tvOnlinePing'", TextView.class);
    target.reviewDevice = finder.findRequiredViewAsType(source, R.id.review_device, "field 'reviewDevice'", RecyclerView.class);
    target.devicePic = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'devicePic'", ImageView.class);
    target.ivPing = finder.findRequiredViewAsType(source, R.id.iv_ping, "field 'ivPing'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivPingClose = null;
    target.tvDeviceName = null;
    target.viewFlipper = null;
    target.llSearchResult = null;
    target.etPingIp = null;
    target.tvPingIp = null;
    target.tvOnlinePing = null;
    target.reviewDevice = null;
    target.devicePic = null;
    target.ivPing = null;

    this.target = null;
  }
}
