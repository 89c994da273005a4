/*
 * Binds DeviceDetailActivity's layout views to its fields and routes their clicks to its
 * onViewClicked. The constructor looks up each view in the source through the Butterknife Finder
 * and stores it in the matching target field. Clickable views also get a debouncing listener; four
 * of them get only the listener and no target field. Each clickable view is kept in a private
 * field here so that unbind can detach its listener later. unbind clears every target field and
 * listener and may be called only once per binding.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceDetailActivity_ViewBinding<T extends DeviceDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivEditView;

  private View imgPhotoView;

  private View tvAddressView;

  private View llStudyView;

  private View llErrorView;

  private View llTopoView;

  private View llBusinessChainView;

  private View imgLocView;

  /**
   * Every lookup is required: Butterknife's findRequiredView throws an exception naming the field
   * or method from the description string if the id is missing from the layout, and castView
   * throws when the view has the wrong type.
   */
  public DeviceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the field,
    // remembered for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another handled click, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'onViewClicked'");
    target.img_photo = finder.castView(view, R.id.img_photo, "field 'img_photo'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceName = finder.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNum = finder.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvOwnerUnit = finder.findRequiredViewAsType(source, R.id.tv_owner_unit, "field 'tvOwnerUnit'", TextView.class);
    target.tvMaintrainUnit = finder.findRequiredViewAsType(source, R.id.tv_maintrain_unit, "field 'tvMaintrainUnit'", TextView.class);
    target.tvHVersion = finder.findRequiredViewAsType(source, R.id.tv_hVersion, "field 'tvHVersion'", TextView.class);
    target.tvSVersion = finder.findRequiredViewAsType(source, R.id.tv_sVersion, "field 'tvSVersion'", TextView.class);
    target.tvMgmtFatherNode = finder.findRequiredViewAsType(source, R.id.tv_mgmtFatherNode, "field 'tvMgmtFatherNode'", TextView.class);
    target.tvRemarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_device_project = finder.findRequiredViewAsType(source, R.id.tv_device_project, "field 'tv_device_project'", TextView.class);
    target.tv_device_imei = finder.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'tv_device_imei'", TextView.class);
    target.tv_device_mac = finder.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.tv_device_ip = finder.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'tv_device_ip'", TextView.class);
    target.tv_device_mask = finder.findRequiredViewAsType(source, R.id.tv_device_mask, "field 'tv_device_mask'", TextView.class);
    target.tv_device_gateway = finder.findRequiredViewAsType(source, R.id.tv_device_gateway, "field 'tv_device_gateway'", TextView.class);
    target.tv_device_service_ip = finder.findRequiredViewAsType(source, R.id.tv_device_service_ip, "field 'tv_device_service_ip'", TextView.class);
    target.tv_owner_manage = finder.findRequiredViewAsType(source, R.id.tv_owner_manage, "field 'tv_owner_manage'", TextView.class);
    target.tv_owner_unit_people = finder.findRequiredViewAsType(source, R.id.tv_owner_unit_people, "field 'tv_owner_unit_people'", TextView.class);
    target.tv_maintrain_people = finder.findRequiredViewAsType(source, R.id.tv_maintrain_people, "field 'tv_maintrain_people'", TextView.class);
    target.tv_create_man = finder.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tv_create_man'", TextView.class);
    target.tv_change_man = finder.findRequiredViewAsType(source, R.id.tv_change_man, "field 'tv_change_man'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_study, "field 'll_study' and method 'onViewClicked'");
    target.ll_study = finder.castView(view, R.id.ll_study, "field 'll_study'", LinearLayout.class);
    llStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_error, ll_topo, ll_business_chain and img_loc have no field in the activity; each only
    // gets a listener, and the view is held here so unbind can remove it.
    view = finder.findRequiredView(source, R.id.ll_error, "method 'onViewClicked'");
    llErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topo, "method 'onViewClicked'");
    llTopoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_chain, "method 'onViewClicked'");
    llBusinessChainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_loc, "method 'onViewClicked'");
    imgLocView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity no longer holds references to its views.
    target.ivBack = null;
    target.ivEdit = null;
    target.tvDeviceType = null;
    target.img_photo = null;
    target.tvDeviceName = null;
    target.tvDeviceNum = null;
    target.tvOwnerUnit = null;
    target.tvMaintrainUnit = null;
    target.tvHVersion = null;
    target.tvSVersion = null;
    target.tvMgmtFatherNode = null;
    target.tvRemarks = null;
    target.tv_address = null;
    target.tv_device_project = null;
    target.tv_device_imei = null;
    target.tv_device_mac = null;
    target.tv_device_ip = null;
    target.tv_device_mask = null;
    target.tv_device_gateway = null;
    target.tv_device_service_ip = null;
    target.tv_owner_manage = null;
    target.tv_owner_unit_people = null;
    target.tv_maintrain_people = null;
    target.tv_create_man = null;
    target.tv_change_man = null;
    target.ll_study = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target and would otherwise keep sending clicks to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llStudyView.setOnClickListener(null);
    llStudyView = null;
    llErrorView.setOnClickListener(null);
    llErrorView = null;
    llTopoView.setOnClickListener(null);
    llTopoView = null;
    llBusinessChainView.setOnClickListener(null);
    llBusinessChainView = null;
    imgLocView.setOnClickListener(null);
    imgLocView = null;

    // Cleared last so the guard above catches a repeated call only after everything else has been
    // released.
    this.target = null;
  }
}
