/*
 * Looks up the seven view fields of DeviceVlanSettingActivity in the source view and assigns them.
 * It adds debouncing click listeners so the back icon calls goBack, the OK text calls
 * commitDeviceVlanData and the commit button calls addDeviceVlan. unbind nulls those fields,
 * removes the three listeners and clears target, so it may be called only once.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class DeviceVlanSettingActivity_ViewBinding<T extends DeviceVlanSettingActivity> implements Unbinder {

    protected T target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvDeviceVlanOkView;
    private View btnCommitDeviceVlanView;

    public DeviceVlanSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tv_vlan_title = finder.findRequiredViewAsType(source, R.id.tv_vlan_setting_title,
                "field 'tv_vlan_title'", TextView.class);
        target.rg_vlan_type = finder.findRequiredViewAsType(source, R.id.rg_device_vlan_type, "field 'rg_vlan_type'",
                RadioGroup.class);
        target.rb_vlan_untag = finder.findRequiredViewAsType(source, R.id.rb_vlan_untag, "field 'rb_vlan_untag'",
                RadioButton.class);
        target.rb_vlan_tag = finder.findRequiredViewAsType(source, R.id.rb_vlan_tag, "field 'rb_vlan_tag'",
                RadioButton.class);
        target.rg_vlan_tag = finder.findRequiredViewAsType(source, R.id.rg_device_vlan_tag, "field 'rg_vlan_tag'",
                RadioGroup.class);
        target.et_vlan_vid = finder.findRequiredViewAsType(source, R.id.et_device_vlan_vid, "field 'et_vlan_vid'",
                EditText.class);
        target.rv_device_vlan = finder.findRequiredViewAsType(source, R.id.rv_device_vlan, "field 'rv_device_vlan'",
                RecyclerView.class);

        // The same local view variable is reused for each of the three clickable views in turn.
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goBack();
            }
        });

        // The OK text sends the whole VLAN list for the port.
        view = finder.findRequiredView(source, R.id.tv_device_vlan_ok, "method 'commitDeviceVlanData'");
        tvDeviceVlanOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commitDeviceVlanData();
            }
        });

        // The commit button adds a single VID entry to the list and does not send anything.
        view = finder.findRequiredView(source, R.id.btn_commit_device_vlan, "method 'addDeviceVlan'");
        btnCommitDeviceVlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addDeviceVlan();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a second unbind call, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_vlan_title = null;
        target.rg_vlan_type = null;
        target.rb_vlan_untag = null;
        target.rb_vlan_tag = null;
        target.rg_vlan_tag = null;
        target.et_vlan_vid = null;
        target.rv_device_vlan = null;

        // Removing the listeners stops the views from calling the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvDeviceVlanOkView.setOnClickListener(null);
        tvDeviceVlanOkView = null;
        btnCommitDeviceVlanView.setOnClickListener(null);
        btnCommitDeviceVlanView = null;

        this.target = null;
    }
}
