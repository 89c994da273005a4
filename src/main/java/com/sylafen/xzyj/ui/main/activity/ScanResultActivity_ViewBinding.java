/*
 * Connects a ScanResultActivity to its layout with ButterKnife. The constructor looks up each view
 * field by id. For the back and edit icons and the two floating buttons, it also installs a
 * debouncing click listener that forwards to onViewClicked, and it keeps each of those four views
 * in its own field. unbind nulls every view field on the target, detaches the four listeners and
 * then drops the target, so a second unbind throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylafen.xzyj.R;

public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View ivEditView;

  private View fabAddFirstView;

  private View fabAddSecondView;

  /**
   * target is final so the anonymous listeners below can call onViewClicked on it.
   */
  public ScanResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView throws if the id is
    // missing, and castView throws if the view isn't an ImageView, with the quoted text naming
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back icon; both share onViewClicked, which receives the clicked view as
    // p0.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields get a typed lookup with no listener; a missing id or a non-TextView
    // stops binding with an exception at that point, leaving later fields unset.
    target.tvDeviceType = finder.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceCs = finder.findRequiredViewAsType(source, R.id.tv_device_cs, "field 'tvDeviceCs'", TextView.class);
    target.tvDeviceName = finder.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNum = finder.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvOwnerUnit = finder.findRequiredViewAsType(source, R.id.tv_owner_unit, "field 'tvOwnerUnit'", TextView.class);
    target.tvMaintrainUnit = finder.findRequiredViewAsType(source, R.id.tv_maintrain_unit, "field 'tvMaintrainUnit'", TextView.class);
    target.tvServerOpenTime = finder.findRequiredViewAsType(source, R.id.tv_server_open_time, "field 'tvServerOpenTime'", TextView.class);
    target.tvCreateMan = finder.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tvCreateMan'", TextView.class);
    target.tvChangeMan = finder.findRequiredViewAsType(source, R.id.tv_change_man, "field 'tvChangeMan'", TextView.class);
    target.tvHVersion = finder.findRequiredViewAsType(source, R.id.tv_hVersion, "field 'tvHVersion'", TextView.class);
    target.tvMgmtFatherNode = finder.findRequiredViewAsType(source, R.id.tv_mgmtFatherNode, "field 'tvMgmtFatherNode'", TextView.class);
    target.tvRemarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // The floating buttons are cast to FloatingActionButton and also forward their clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.fab_add_first, "field 'fabAddFirst' and method 'onViewClicked'");
    target.fabAddFirst = finder.castView(view, R.id.fab_add_first, "field 'fabAddFirst'", FloatingActionButton.class);
    fabAddFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_add_second, "field 'fabAddSecond' and method 'onViewClicked'");
    target.fabAddSecond = finder.castView(view, R.id.fab_add_second, "field 'fabAddSecond'", FloatingActionButton.class);
    fabAddSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining status TextViews are plain typed lookups, like the earlier block.
    target.tvMcState = finder.findRequiredViewAsType(source, R.id.tv_mc_state, "field 'tvMcState'", TextView.class);
    target.tvFlqState = finder.findRequiredViewAsType(source, R.id.tv_flq_state, "field 'tvFlqState'", TextView.class);
    target.tvLjcsMs = finder.findRequiredViewAsType(source, R.id.tv_ljcs_ms, "field 'tvLjcsMs'", TextView.class);
    target.tvLdxtState = finder.findRequiredViewAsType(source, R.id.tv_ldxt_state, "field 'tvLdxtState'", TextView.class);
    target.tvLdgtState = finder.findRequiredViewAsType(source, R.id.tv_ldgt_state, "field 'tvLdgtState'", TextView.class);
    target.tvWdState = finder.findRequiredViewAsType(source, R.id.tv_wd_state, "field 'tvWdState'", TextView.class);
    target.tvSdState = finder.findRequiredViewAsType(source, R.id.tv_sd_state, "field 'tvSdState'", TextView.class);
    target.tvSddyState = finder.findRequiredViewAsType(source, R.id.tv_sddy_state, "field 'tvSddyState'", TextView.class);
    target.tvYddyState = finder.findRequiredViewAsType(source, R.id.tv_yddy_state, "field 'tvYddyState'", TextView.class);
    target.tvDcdyState = finder.findRequiredViewAsType(source, R.id.tv_dcdy_state, "field 'tvDcdyState'", TextView.class);
    target.tvZdlState = finder.findRequiredViewAsType(source, R.id.tv_zdl_state, "field 'tvZdlState'", TextView.class);
    target.tvSgdgzdlState = finder.findRequiredViewAsType(source, R.id.tv_sgdgzdl_state, "field 'tvSgdgzdlState'", TextView.class);
    target.tvBgdgzdlState = finder.findRequiredViewAsType(source, R.id.tv_bgdgzdl_state, "field 'tvBgdgzdlState'", TextView.class);
    target.tvFan = finder.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.tvCommitTime = finder.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
  }

  /**
   * After this runs, every view field on the target is null, so target code that reads them
   * afterwards gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, including the four that also have listeners.
    target.ivBack = null;
    target.ivEdit = null;
    target.tvDeviceType = null;
    target.tvDeviceCs = null;
    target.tvDeviceName = null;
    target.tvDeviceNum = null;
    target.tvOwnerUnit = null;
    target.tvMaintrainUnit = null;
    target.tvServerOpenTime = null;
    target.tvCreateMan = null;
    target.tvChangeMan = null;
    target.tvHVersion = null;
    target.tvMgmtFatherNode = null;
    target.tvRemarks = null;
    target.fabAddFirst = null;
    target.fabAddSecond = null;
    target.tvMcState = null;
    target.tvFlqState = null;
    target.tvLjcsMs = null;
    target.tvLdxtState = null;
    target.tvLdgtState = null;
    target.tvWdState = null;
    target.tvSdState = null;
    target.tvSddyState = null;
    target.tvYddyState = null;
    target.tvDcdyState = null;
    target.tvZdlState = null;
    target.tvSgdgzdlState = null;
    target.tvBgdgzdlState = null;
    target.tvFan = null;
    target.tvCommitTime = null;

    // Listeners are removed before the references are dropped, because these anonymous listeners
    // hold the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    fabAddFirstView.setOnClickListener(null);
    fabAddFirstView = null;
    fabAddSecondView.setOnClickListener(null);
    fabAddSecondView = null;

    // Clearing target last is what makes the guard at the top reject a second call.
    this.target = null;
  }
}
