/*
 * Fills the six @BindView fields of a TopologyActivity from source and clears them again in
 * unbind. Construction fails if any required view is missing or has the wrong type. No click
 * listeners are attached here because TopologyActivity sets its own in initListener, so unbind has
 * only the fields and target to reset.
 */
package com.sylafen.xzyj.ui.change;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.ViewPagerTopo;
import com.sylafen.xzyj.widget.indicater.view.indicator.Indicator;

public class TopologyActivity_ViewBinding<T extends TopologyActivity> implements Unbinder {
  protected T target;

  public TopologyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvChange = finder.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.fix_view, "field 'indicator'", Indicator.class);
    target.springViewPager = finder.findRequiredViewAsType(source, R.id.spring_viewPager, "field 'springViewPager'", ViewPagerTopo.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_add_process_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_topo_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvChange = null;
    target.indicator = null;
    target.springViewPager = null;
    target.rlTitle = null;
    target.rlContent = null;

    this.target = null;
  }
}
