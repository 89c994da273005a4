/*
 * Looks up the activity's pull-to-refresh layout and network list in the source view and assigns
 * them to the activity's fields. It also makes the back icon call goBack through a debouncing
 * click listener. unbind undoes all of this and may be called only once per binding.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class DeviceNetworkSettingActivity_ViewBinding<T extends DeviceNetworkSettingActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can remove the back icon's click listener and drop the view reference.
     */
    private View ivBackView;

    public DeviceNetworkSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.prl_device_network_refresh,
                "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.rv_network = finder.findRequiredViewAsType(source, R.id.rv_device_network, "field 'rv_network'",
                RecyclerView.class);

        View view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pullToRefreshLayout = null;
        target.rv_network = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
