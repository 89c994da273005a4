/*
 * Wires a CameraActivity to its layout. The constructor looks up the title text and the video
 * button and stores them in the activity's fields. It also attaches debounced click listeners that
 * call takeVideo, back and takePhoto. The three clickable views are kept in private fields so
 * unbind can detach their listeners. unbind is meant to run once after construction: it nulls the
 * activity's fields, clears the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btTakePhotoView;

  private View btTakeVideoView;

  public CameraActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_camera_title, "field 'tvTitle'", TextView.class);
    // bt_take_video is both a bound field and a click target, so one lookup serves both, and the
    // description names both for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.bt_take_video, "field 'btTakeVideo' and method 'takeVideo'");
    target.btTakeVideo = finder.castView(view, R.id.bt_take_video, "field 'btTakeVideo'", Button.class);
    btTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_take_photo, "method 'takePhoto'");
    btTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btTakeVideo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btTakePhotoView.setOnClickListener(null);
    btTakePhotoView = null;
    btTakeVideoView.setOnClickListener(null);
    btTakeVideoView = null;

    this.target = null;
  }
}
