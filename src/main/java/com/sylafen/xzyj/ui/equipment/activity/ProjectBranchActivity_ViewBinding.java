/*
 * Connects a ProjectBranchActivity to its layout. The constructor fills the activity's refresh
 * layout, branch tree list, content container and empty container fields, and routes taps on the
 * back, commit and search views to goBack, commitProjectBranch and goSearch. The clickable views
 * are kept in fields so that unbind can detach their listeners before it clears every reference,
 * and after that the binding cannot be used again.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ProjectBranchActivity_ViewBinding<T extends ProjectBranchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back view's listener; the next two fields do the same for
   * the commit and search views.
   */
  private View view2131231267;

  private View view2131230853;

  private View view2131231390;

  /**
   * Each lookup is required, so the layout must define every id used here; a view that is missing
   * or of another type stops binding.
   */
  public ProjectBranchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.prl_project_branch_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.rv_branch_tree = finder.findRequiredViewAsType(source, R.id.rv_project_branch_tree, "field 'rv_branch_tree'", RecyclerView.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_project_branch_content, "field 'll_content'", LinearLayout.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_project_branch_empty, "field 'll_empty'", LinearLayout.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231267 = view;
    // The debouncing listener suppresses taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_branch_commit, "method 'commitProjectBranch'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.commitProjectBranch();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_branch_search, "method 'goSearch'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goSearch();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshLayout = null;
    target.rv_branch_tree = null;
    target.ll_content = null;
    target.ll_empty = null;

    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;

    this.target = null;
  }
}
