/*
 * Connects a NewAddActivity to its layout. The constructor looks up each required view in source
 * through the Finder and stores it in the matching target field. For the back, cancel and save
 * views it also attaches debounced click listeners that call back, cancel and save on the
 * activity. Those three views are held privately so unbind can detach their listeners. unbind
 * clears all 27 view fields, removes the listeners and drops target, so calling it twice throws.
 */
package com.sylafen.xzyj.ui.change;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.DeviceView;

public class NewAddActivity_ViewBinding<T extends NewAddActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a repeated unbind into an
   * IllegalStateException.
   */
  protected T target;

  /**
   * The iv_back view, kept only so unbind can remove its click listener.
   */
  private View view2131231267;

  /**
   * The bt_cacle view, kept for listener removal in unbind.
   */
  private View view2131230838;

  /**
   * The bt_save view, kept for listener removal in unbind.
   */
  private View view2131230845;

  /**
   * source must already contain the inflated layout, since every required lookup fails on a
   * missing id or a wrong view type. target is final so the listeners can call it.
   */
  public NewAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it is what the Finder
    // reports if iv_back cannot be found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231267 = view;
    // The debouncing listener drops repeat taps that come before it re-enables itself, so back
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlAddProcessTitle = finder.findRequiredViewAsType(source, R.id.rl_add_process_title, "field 'rlAddProcessTitle'", RelativeLayout.class);
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceModel = finder.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llWk1 = finder.findRequiredViewAsType(source, R.id.ll_wk_1, "field 'llWk1'", LinearLayout.class);
    target.llWk2 = finder.findRequiredViewAsType(source, R.id.ll_wk_2, "field 'llWk2'", LinearLayout.class);
    target.llWk3 = finder.findRequiredViewAsType(source, R.id.ll_wk_3, "field 'llWk3'", LinearLayout.class);
    target.linkCardWk = finder.findRequiredViewAsType(source, R.id.link_card_wk, "field 'linkCardWk'", CardView.class);
    target.llDk1 = finder.findRequiredViewAsType(source, R.id.ll_dk_1, "field 'llDk1'", LinearLayout.class);
    target.llDk2 = finder.findRequiredViewAsType(source, R.id.ll_dk_2, "field 'llDk2'", LinearLayout.class);
    target.llDk3 = finder.findRequiredViewAsType(source, R.id.ll_dk_3, "field 'llDk3'", LinearLayout.class);
    // The field here is linkCardDK, capital K, while LinkLineActivity stores the same id in
    // linkCardDk. Keep the spelling that matches each activity.
    target.linkCardDK = finder.findRequiredViewAsType(source, R.id.link_card_dk, "field 'linkCardDK'", CardView.class);
    target.rlVe = finder.findRequiredViewAsType(source, R.id.rl_ve, "field 'rlVe'", RelativeLayout.class);
    // link_card_ve goes into cardVE here, not cardVe as on the link line screen.
    target.cardVE = finder.findRequiredViewAsType(source, R.id.link_card_ve, "field 'cardVE'", CardView.class);
    target.ivDevice = finder.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bt_cacle, "field 'btCacle' and method 'cancel'");
    target.btCacle = finder.castView(view, R.id.bt_cacle, "field 'btCacle'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'save'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.llTopoOperate = finder.findRequiredViewAsType(source, R.id.ll_topo_operate, "field 'llTopoOperate'", LinearLayout.class);
    target.rlDeviceType = finder.findRequiredViewAsType(source, R.id.rl_device_type, "field 'rlDeviceType'", RelativeLayout.class);
    target.rlDeviceModel = finder.findRequiredViewAsType(source, R.id.rl_device_model, "field 'rlDeviceModel'", RelativeLayout.class);
    // dv_new_view is stored in deviceView rather than a field named after the id.
    target.deviceView = finder.findRequiredViewAsType(source, R.id.dv_new_view, "field 'deviceView'", DeviceView.class);
    target.tvOwnName = finder.findRequiredViewAsType(source, R.id.tv_own_name, "field 'tvOwnName'", TextView.class);
    target.tvOwnType = finder.findRequiredViewAsType(source, R.id.tv_own_type, "field 'tvOwnType'", TextView.class);
    target.llNewaddNet = finder.findRequiredViewAsType(source, R.id.ll_newadd_net, "field 'llNewaddNet'", LinearLayout.class);
    target.llNewaddPower = finder.findRequiredViewAsType(source, R.id.ll_newadd_power, "field 'llNewaddPower'", LinearLayout.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlAddProcessTitle = null;
    target.tvDeviceType = null;
    target.tvDeviceModel = null;
    target.ivIcon = null;
    target.llWk1 = null;
    target.llWk2 = null;
    target.llWk3 = null;
    target.linkCardWk = null;
    target.llDk1 = null;
    target.llDk2 = null;
    target.llDk3 = null;
    target.linkCardDK = null;
    target.rlVe = null;
    target.cardVE = null;
    target.ivDevice = null;
    target.btCacle = null;
    target.btSave = null;
    target.llTopoOperate = null;
    target.rlDeviceType = null;
    target.rlDeviceModel = null;
    target.deviceView = null;
    target.tvOwnName = null;
    target.tvOwnType = null;
    target.llNewaddNet = null;
    target.llNewaddPower = null;
    target.tvTips = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity through them.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;

    // Leaves the binding in the cleared state that the check above detects.
    this.target = null;
  }
}
