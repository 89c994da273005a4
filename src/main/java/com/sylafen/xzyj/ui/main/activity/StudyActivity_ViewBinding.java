/*
 * Connects StudyActivity's view fields and click handling to a view hierarchy, and later undoes
 * that. The constructor looks up fourteen views by id through the Finder and stores each one on
 * the target. It also attaches debounced click listeners to the iv_back and rl_wechat_group views,
 * and both listeners forward to onClickEvent. Those two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then nulls every field it set, and the target as well,
 * so it can run only once.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.video.StudyVideoView;
import com.sylafen.xzyj.widget.MyScrollView;
import com.tencent.smtt.sdk.WebView;

public class StudyActivity_ViewBinding<T extends StudyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Back-button view, held only so that unbind can remove its click listener.
   */
  private View view2131231267;

  private View view2131231772;

  public StudyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class. The quoted string names the field in that error.
    target.sr_view = finder.findRequiredViewAsType(source, R.id.sr_view, "field 'sr_view'", MyScrollView.class);
    target.rl_study_list1 = finder.findRequiredViewAsType(source, R.id.rl_study_list1, "field 'rl_study_list1'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.copyRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view1, "field 'copyRecyclerView'", RecyclerView.class);
    target.rlPreview = finder.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.rl_info = finder.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.detailPlayer = finder.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StudyVideoView.class);
    target.webVideo = finder.findRequiredViewAsType(source, R.id.web_video, "field 'webVideo'", WebView.class);
    target.tvCourseCount1 = finder.findRequiredViewAsType(source, R.id.tv_course_count1, "field 'tvCourseCount1'", TextView.class);
    target.tvCourseCount = finder.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.rlListTitle = finder.findRequiredViewAsType(source, R.id.rl_list_title, "field 'rlListTitle'", RelativeLayout.class);
    target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The description names a method rather than a field, because this view is not stored on the
    // activity and is only used to dispatch clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickEvent'");
    view2131231267 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClickEvent can branch on its id. Both listeners share this
        // one handler.
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat_group, "method 'onClickEvent'");
    view2131231772 = view;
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
    // A second call to unbind fails here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sr_view = null;
    target.rl_study_list1 = null;
    target.recyclerView = null;
    target.copyRecyclerView = null;
    target.rlPreview = null;
    target.rl_info = null;
    target.detailPlayer = null;
    target.webVideo = null;
    target.tvCourseCount1 = null;
    target.tvCourseCount = null;
    target.rlListTitle = null;
    target.llContainer = null;
    target.tvTitle = null;
    target.tvDescription = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target, so the
    // views no longer keep the activity reachable.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231772.setOnClickListener(null);
    view2131231772 = null;

    this.target = null;
  }
}
