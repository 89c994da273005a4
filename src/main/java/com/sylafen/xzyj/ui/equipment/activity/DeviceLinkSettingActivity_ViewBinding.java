/*
 * Wires the link-setting activity's list and its two reboot fields into its fields, and routes
 * taps on back and confirm to goBack and commitData. The tapped views are kept so that unbind can
 * detach their listeners before it clears the fields and the target.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceLinkSettingActivity_ViewBinding<T extends DeviceLinkSettingActivity> implements Unbinder {

    protected T target;

    /**
     * Both click views are kept only so that unbind can remove their listeners.
     */
    private View view2131231267;
    private View view2131232310;

    public DeviceLinkSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.rv_link_setting = finder.findRequiredViewAsType(source, R.id.rv_device_link_setting, "field 'rv_link_setting'", RecyclerView.class);
        target.et_reboot_times = finder.findRequiredViewAsType(source, R.id.et_reboot_times, "field 'et_reboot_times'", EditText.class);
        target.et_reboot_gap = finder.findRequiredViewAsType(source, R.id.et_reboot_gap, "field 'et_reboot_gap'", EditText.class);

        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131231267 = view;
        // Butter Knife's debouncing listener ignores further clicks until it re-enables itself, so
        // a quick double tap calls the method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_ok, "method 'commitData'");
        view2131232310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitData();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_link_setting = null;
        target.et_reboot_times = null;
        target.et_reboot_gap = null;

        // Removing the listener drops the anonymous class's hold on target, which would otherwise
        // stay reachable through the view.
        view2131231267.setOnClickListener(null);
        view2131231267 = null;
        view2131232310.setOnClickListener(null);
        view2131232310 = null;

        this.target = null;
    }
}
