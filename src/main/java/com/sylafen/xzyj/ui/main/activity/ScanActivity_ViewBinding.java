/*
 * Connects a ScanActivity to its layout with ButterKnife, filling ivBack and mZXingView from the
 * view source and clearing both on unbind.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.zxing.ZXingView;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  public ScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mZXingView = finder.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because this.target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.mZXingView = null;

    this.target = null;
  }
}
