/*
 * Fills the six view fields of a CountWorkTimeAdapter.MyViewHolder from its item view and clears
 * them again later. The constructor looks up each field by id in the source. unbind nulls the same
 * fields so the holder no longer references the views.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.CircleImageView;

public class CountWorkTimeAdapter$MyViewHolder_ViewBinding<T extends CountWorkTimeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public CountWorkTimeAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with its quoted field description if the id is missing or the view has a
    // different type, so the item layout must contain all six ids.
    target.tvRankingNumber = finder.findRequiredViewAsType(source, R.id.tv_ranking_number, "field 'tvRankingNumber'", TextView.class);
    target.circleImageView = finder.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'circleImageView'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.rlItem = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivRankingNumber = finder.findRequiredViewAsType(source, R.id.iv_ranking_number, "field 'ivRankingNumber'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, because the first call clears it
    // as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRankingNumber = null;
    target.circleImageView = null;
    target.tvName = null;
    target.tvValue = null;
    target.rlItem = null;
    target.ivRankingNumber = null;

    this.target = null;
  }
}
