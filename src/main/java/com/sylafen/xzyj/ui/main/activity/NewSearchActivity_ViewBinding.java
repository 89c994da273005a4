/*
 * Fills NewSearchActivity's list, search box and back-image fields from the given source, failing
 * if a required view is missing, and unbind sets them back to null. No click listeners are
 * attached here, so search_back is bound only as a field.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class NewSearchActivity_ViewBinding<T extends NewSearchActivity> implements Unbinder {
  protected T target;

  public NewSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.search_back = finder.findRequiredViewAsType(source, R.id.search_back, "field 'search_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.et_search = null;
    target.search_back = null;

    this.target = null;
  }
}
