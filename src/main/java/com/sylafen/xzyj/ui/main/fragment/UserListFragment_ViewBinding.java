/*
 * ButterKnife view binding: the constructor stores the recycler view found in the source into the
 * target fragment. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.sylafen.xzyj.ui.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class UserListFragment_ViewBinding<T extends UserListFragment> implements Unbinder {
  protected T target;

  public UserListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the reference lets the fragment's old view hierarchy be released.
    target.recyclerView = null;

    this.target = null;
  }
}
