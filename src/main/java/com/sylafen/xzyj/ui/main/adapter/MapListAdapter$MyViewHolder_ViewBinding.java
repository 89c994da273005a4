/*
 * Fills a MapListAdapter.MyViewHolder's tvName, tvIp and ivNavigation from its item view and
 * clears them on unbind. No listeners are attached here; MapListAdapter sets them each time a row
 * is bound.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class MapListAdapter$MyViewHolder_ViewBinding<T extends MapListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MapListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIp = finder.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.ivNavigation = finder.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIp = null;
    target.ivNavigation = null;

    this.target = null;
  }
}
