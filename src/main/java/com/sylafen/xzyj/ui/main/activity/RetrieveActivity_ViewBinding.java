/*
 * Connects a RetrieveActivity to its layout with ButterKnife. The constructor fills the four view
 * fields and routes clicks on the back icon and the login button to onClickEvent through
 * debouncing listeners. The two clicked views are kept so that unbind can remove their listeners.
 * unbind then clears every field it set, and a second call to unbind throws.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class RetrieveActivity_ViewBinding<T extends RetrieveActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btnLoginView;

  /**
   * Each findRequired lookup throws if the id is absent from source, and the typed form also
   * throws on a wrong view type; the quoted text names the member in that error.
   */
  public RetrieveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvRetrieve = finder.findRequiredViewAsType(source, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
    target.tvAdmin = finder.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'tvAdmin'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClickEvent'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectName = null;
    target.tvRetrieve = null;
    target.tvAdmin = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
