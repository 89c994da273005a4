/*
 * Looks up each view that SnapPhotoActivity needs by resource id and stores it in the activity's
 * fields when constructed, then clears those fields again in unbind so the activity no longer
 * holds the views. Every lookup is required, so a layout without one of these ids, or with a view
 * of another type, fails at bind time with the quoted field name. The refresh id fills
 * refreshLayout, and sr_view fills ll_empty as a plain ViewGroup.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SnapPhotoActivity_ViewBinding<T extends SnapPhotoActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public SnapPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_numb = finder.findRequiredViewAsType(source, R.id.tv_numb, "field 'tv_numb'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.info_title_bar = finder.findRequiredViewAsType(source, R.id.info_title_bar, "field 'info_title_bar'", RelativeLayout.class);
    target.img_screen = finder.findRequiredViewAsType(source, R.id.img_screen, "field 'img_screen'", ImageView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.sr_view, "field 'll_empty'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tv_numb = null;
    target.tv_content = null;
    target.info_title_bar = null;
    target.img_screen = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.ll_empty = null;

    // Dropping the target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
