/*
 * Connects an EquipmentFragment to its views and click handlers through Butter Knife in a single
 * constructor pass. It fills seven fragment fields: the refresh layout, the tree list, the search
 * text, the delete icon and three count labels. It also attaches debounced click listeners that
 * call onViewClicked, deleteSearchWords and addEquip. The three clicked views are kept in private
 * fields because unbind needs them to remove the listeners after the fragment's own references are
 * nulled. The add button has no fragment field at all.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class EquipmentFragment_ViewBinding<T extends EquipmentFragment> implements Unbinder {
  protected T target;

  private View tvDeviceSearchNameView;

  private View ibDeviceSearchDeleteView;

  private View btnEquipAddView;

  public EquipmentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.prl_equip_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.rv_equip_tree = finder.findRequiredViewAsType(source, R.id.rv_equip_tree, "field 'rv_equip_tree'", RecyclerView.class);
    // The search name view is looked up once as a plain View for the listener, and castView then
    // checks that it is a TextView before it goes into the fragment field. The description names
    // both uses, so a failure message points at either one.
    view = finder.findRequiredView(source, R.id.tv_device_search_name, "field 'tv_search_name' and method 'onViewClicked'");
    target.tv_search_name = finder.castView(view, R.id.tv_device_search_name, "field 'tv_search_name'", TextView.class);
    tvDeviceSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_device_search_delete, "field 'ib_search_delete' and method 'deleteSearchWords'");
    target.ib_search_delete = finder.castView(view, R.id.ib_device_search_delete, "field 'ib_search_delete'", ImageView.class);
    ibDeviceSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSearchWords();
      }
    });
    target.tv_devices_count = finder.findRequiredViewAsType(source, R.id.tv_devices_count, "field 'tv_devices_count'", TextView.class);
    target.tv_devices_offline = finder.findRequiredViewAsType(source, R.id.tv_devices_offline, "field 'tv_devices_offline'", TextView.class);
    target.tv_devices_error = finder.findRequiredViewAsType(source, R.id.tv_devices_error, "field 'tv_devices_error'", TextView.class);
    // This button is bound only for its click, so the fragment gets no reference to it.
    view = finder.findRequiredView(source, R.id.btn_equip_add, "method 'addEquip'");
    btnEquipAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEquip();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshLayout = null;
    target.rv_equip_tree = null;
    target.tv_search_name = null;
    target.ib_search_delete = null;
    target.tv_devices_count = null;
    target.tv_devices_offline = null;
    target.tv_devices_error = null;

    // The listeners are removed through the private copies, because the fragment fields were set
    // to null just above.
    tvDeviceSearchNameView.setOnClickListener(null);
    tvDeviceSearchNameView = null;
    ibDeviceSearchDeleteView.setOnClickListener(null);
    ibDeviceSearchDeleteView = null;
    btnEquipAddView.setOnClickListener(null);
    btnEquipAddView = null;

    this.target = null;
  }
}
