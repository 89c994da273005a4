/*
 * Binds EquipTreeSearchActivity's four view fields and its back and search click handlers through
 * Butterknife, and undoes all of it in unbind. The list, the search box and both result layouts
 * are stored on the target. The back arrow and the search text get debounced listeners that call
 * goBack and searchBranchOrDevice, and those two views are kept so unbind can detach them. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class EquipTreeSearchActivity_ViewBinding<T extends EquipTreeSearchActivity> implements Unbinder {
  protected T target;

  private View view2131231267;

  private View view2131232090;

  public EquipTreeSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails, with the quoted description in its message, when the id is missing or the
    // view has another type.
    target.rv_equip_tree = finder.findRequiredViewAsType(source, R.id.rv_equip_tree_search_tree, "field 'rv_equip_tree'", RecyclerView.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_equip_tree_search, "field 'et_search'", EditText.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_equip_tree_search_content, "field 'll_content'", LinearLayout.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_equip_tree_search_empty, "field 'll_empty'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_equip_tree_search, "method 'searchBranchOrDevice'");
    view2131232090 = view;
    // Debouncing keeps a quick double tap from starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBranchOrDevice();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_equip_tree = null;
    target.et_search = null;
    target.ll_content = null;
    target.ll_empty = null;

    // Removing the listeners releases the anonymous listeners that capture target.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;

    // Clearing target last makes a repeat unbind hit the guard.
    this.target = null;
  }
}
