/*
 * Looks up the eleven views of the search result layout and assigns them to the activity's bound
 * fields, then clears them all again on unbind. The constructor does the lookups. unbind nulls the
 * same fields and its own target, so an instance can be unbound only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class HomeTodoSearchResultActivity_ViewBinding<T extends HomeTodoSearchResultActivity> implements Unbinder {
  protected T target;

  public HomeTodoSearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and casts the view to the given class. The
    // quoted field name is used in ButterKnife's error message when a view is missing or of
    // another type.
    target.searchBack = finder.findRequiredViewAsType(source, R.id.search_back, "field 'searchBack'", ImageView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNoData'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_search_close, "field 'ivClose'", ImageView.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gd_view, "field 'mGridView'", GridView.class);
    target.mRlGridView = finder.findRequiredViewAsType(source, R.id.rl_grid_view, "field 'mRlGridView'", RelativeLayout.class);
    target.tvFilter = finder.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilterClose = finder.findRequiredViewAsType(source, R.id.iv_filter_close, "field 'ivFilterClose'", ImageView.class);
    target.rlFilter = finder.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.searchBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlNoData = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.mGridView = null;
    target.mRlGridView = null;
    target.tvFilter = null;
    target.ivFilterClose = null;
    target.rlFilter = null;

    this.target = null;
  }
}
