/*
 * Fills the two view fields of a NewSearchAdapter.ViewHolder by id from the item view and clears
 * them on unbind. Lookups fail if textView1 or rl_video_item is missing, and unbinding twice
 * throws because target has been set to null.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class NewSearchAdapter$ViewHolder_ViewBinding<T extends NewSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoName = finder.findRequiredViewAsType(source, R.id.textView1, "field 'videoName'", TextView.class);
    target.rlVideoItem = finder.findRequiredViewAsType(source, R.id.rl_video_item, "field 'rlVideoItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoName = null;
    target.rlVideoItem = null;

    this.target = null;
  }
}
