/*
 * Runs a course study screen: the presenter's lesson list fills two horizontal lists, a video
 * player and a column of detail images. Picking a lesson in either list sets up the player again
 * for its video and preview picture, shows only that lesson's detail images and marks it checked
 * in the list both adapters share. Layout heights recorded by getHeight serve as scroll
 * thresholds: past them the inline list fades out and the copy in the pinned header fades in at
 * the same scroll offset, and the switch reverses when the user scrolls back up. The player
 * follows the activity lifecycle, and rotation reaches it only after playback has been prepared.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.StudyContract;
import com.sylafen.xzyj.mvp.model.bean.ImageViewBean;
import com.sylafen.xzyj.mvp.model.bean.StudyGroupCodeInfo;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;
import com.sylafen.xzyj.mvp.presenter.main.StudyPresenter;
import com.sylafen.xzyj.ui.main.adapter.StudyCenterAdapter;
import com.sylafen.xzyj.ui.video.StudyVideoView;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.GSYVideoManager;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.GSYSampleCallBack;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.LockClickListener;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.OrientationUtils;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.widget.MyScrollView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class StudyActivity extends BaseActivity<StudyPresenter>
        implements StudyContract.View, MyScrollView.MyScrollViewListener, BaseQuickAdapter.OnItemChildClickListener {
    private String TAG = StudyActivity.class.getSimpleName();
    @BindView(R.id.sr_view)
    MyScrollView sr_view;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    /**
     * Height of rl_info, refreshed on every layout pass; scroll positions at or above it keep the
     * pinned header list hidden.
     */
    int height;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView; //课程列表
    @BindView(R.id.recycler_view1)
    RecyclerView copyRecyclerView; //课程列表

    LinearLayoutManager layoutManager;
    LinearLayoutManager copyLayoutManager;
    StudyCenterAdapter adapter;
    StudyCenterAdapter adapterExpand;

    /**
     * Both adapters wrap this same list, so checked flags set here show in both lists after
     * notifyDataSetChanged.
     */
    List<StudyInfo> listData = new ArrayList<>();
    /**
     * Every detail image added to llContainer, tagged with its lesson id, so switching back to a
     * lesson shows its existing view instead of loading it again.
     */
    List<ImageViewBean> existView = new ArrayList<>();

    @BindView(R.id.detail_player)
    StudyVideoView detailPlayer;

    /**
     * Set by onPause and cleared by onResume; rotation is forwarded to the player only while this
     * is false.
     */
    private boolean isPause;
    /**
     * Becomes true in onPrepared and is never cleared; it gates rotation handling and the player
     * release in onDestroy.
     */
    private boolean isPlay;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;

    @BindView(R.id.rl_list_title)
    RelativeLayout rlListTitle;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_course_count1)
    TextView tvCourseCount1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.web_video)
    WebView webVideo;
    @BindView(R.id.rl_study_list1)
    RelativeLayout rl_study_list1;
    /**
     * Recorded by getHeight's layout listeners and used as thresholds in onScrollChanged.
     */
    int recyclerViewHeight = 0; //列表高度
    int studyListTextViewHeight = 0; //标题栏高度

    @Override
    protected int getLayout() {
        return R.layout.activity_study;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getHeight registers layout listeners so the thresholds are recorded once views lay out.
        // The lessons arrive in getStudyInfoResult, which sets adapters on the two horizontal
        // lists configured below.
        getHeight();
        mPresenter.getStudyListInfo();
        layoutManager = new LinearLayoutManager(this);
        copyLayoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        copyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        copyRecyclerView.setLayoutManager(copyLayoutManager);
    }

    /**
     * Configures webVideo for in-page video playback with JavaScript, DOM storage, zoom and a wide
     * viewport. Some settings are applied twice and the later call wins, so the effective cache
     * mode is LOAD_NO_CACHE.
     */
    private void initWebVideo() {
        WebSettings webSettings = webVideo.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //开启DOM storage功能
        webSettings.setDomStorageEnabled(true);
        //设置可以使用localStorage
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        //启用或禁用WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        //支持屏幕缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置插件支持状态。ON：代表支持插件，并且不需要点击就可以播放视频。
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    /**
     * Points the existing option builder at a new video URL and rebuilds the player.
     * gsyVideoOption is created in initVideo, so that method must have run first. Playback
     * restarts only while the player is not fullscreen.
     */
    private void resetVideo(String videoUrl, String picUrl) {
        gsyVideoOption.setUrl(videoUrl);
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(this, picUrl, imageView);
        gsyVideoOption.build(detailPlayer);
        if (detailPlayer.isIfCurrentIsFullscreen())
            return;
        if (detailPlayer == null)
            return;
        detailPlayer.release();
        detailPlayer.startPlayLogic();
    }

    //初始化视频
    private void initVideo(String video, String pic) {
        // Thumbnail shown in the player before playback starts, loaded from the preview picture
        // URL.
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(this, pic, imageView);
        //隐藏title
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        if (orientationUtils != null) {
            // Each call creates a new OrientationUtils, so the previous one's listener is released
            // first; otherwise two instances would keep reacting to rotation.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //播放前禁用旋转
        orientationUtils.setEnable(false);
        // A fresh builder is made on each call; build(detailPlayer) at the end applies all options
        // to the player.
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(video)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player also disables rotation; unlocking turns it back on.
                // onConfigurationChanged relies on this state.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        // The fullscreen button first turns the screen to landscape and then enters window
        // fullscreen, hiding both the action bar and the status bar.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(StudyActivity.this, true, true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_wechat_group})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wechat_group:
                startActivity(new Intent(StudyActivity.this, WechatGroupCodeActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first returns the player to portrait. If the player was in window fullscreen,
        // backFromWindowFull leaves it and consumes the press; otherwise the activity handles Back
        // normally.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onPause() {
        // getCurrentPlayer pauses whichever player instance is active, which may be the fullscreen
        // one rather than detailPlayer itself.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if playback was ever prepared.
        if (isPlay && detailPlayer != null) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    @Override
    public void getStudyInfoResult(List<StudyInfo> info) {
        // A null or empty result only shows a toast; the lists, images and player stay as they
        // were.
        if (info == null || info.size() == 0) {
            ToastUtils.showShort("暂无学习列表信息");
            return;
        }
        listData = info;
        // The first lesson starts out checked, matching the video set up at the end of this
        // method.
        listData.get(0).setChecked(true);
        tvCourseCount.setText("(共" + listData.size() + "节课)");
        tvCourseCount1.setText("(共" + listData.size() + "节课)");
        // adapterExpand goes into the inline recyclerView and adapter into the header copy; both
        // share this activity as their item-child click listener.
        adapterExpand = new StudyCenterAdapter(listData);
        adapter = new StudyCenterAdapter(listData, false);
        adapterExpand.setOnItemChildClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapterExpand);
        copyRecyclerView.setAdapter(adapter);
        // With more than two lessons, the third lesson's images are added first. The following
        // call for the first lesson then adds its own images and hides the third's, so both sets
        // end up in existView. Title and description come from the first lesson because that call
        // runs last.
        if (info.size() > 2) {
            setImageDetailInfo(info.get(2));
        }
        setImageDetailInfo(info.get(0));
        StudyInfo studyInfo = listData.get(0);
        // The text after the first "/portal" in the preview path is appended to a base URL built
        // from Constants.NEW_IP and Constants.NEW_PORT plus "/portal/". The path must contain
        // "/portal", or imgs[1] does not exist.
        String[] imgs = studyInfo.getPreviewPicturePath().split("/portal");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" + imgs[1];
        initVideo(studyInfo.getVideoPath(), url);
    }

    /**
     * Sets the title and description, then shows only the images of this lesson. Detail picture
     * paths are separated by ";". When existView is empty, views for every path are simply added.
     */
    private void setImageDetailInfo(StudyInfo info) {
        tvTitle.setText(info.getTitle());
        tvDescription.setText(info.getContent());

        String[] images = info.getDetailPicturePath().split(";");
        if (existView.size() != 0) {
            for (int i = 0; i < existView.size(); i++) {
                // The first view carrying this lesson's id is made visible, views of other lessons
                // are hidden, and the method returns.
                if (info.getId().equals(existView.get(i).getSourceId())) {
                    ImageView existImageView = existView.get(i).getImageView();
                    existImageView.setVisibility(View.VISIBLE);
                    for (int j = 0; j < existView.size(); j++) {
                        if (info.getId().equals(existView.get(j).getSourceId())) {
                            continue;
                        }
                        ImageView existImageView1 = existView.get(j).getImageView();
                        existImageView1.setVisibility(View.GONE);
                    }
                    return;
                }
                // No match up to the last existing view: new views are added for this lesson and
                // other lessons' views are hidden. Because addView appends to existView, the loop
                // then reaches the new views, finds a matching id in the branch above and returns
                // there.
                if (i == existView.size() - 1) {
                    addView(images, info);
                    for (int j = 0; j < existView.size(); j++) {
                        if (info.getId().equals(existView.get(j).getSourceId())) {
                            continue;
                        }
                        ImageView existImageView1 = existView.get(j).getImageView();
                        existImageView1.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            addView(images, info);
        }
    }

    /**
     * For each path, builds a URL from the text after "/portal/" and loads it with Glide into a
     * new ImageView appended to llContainer. For example, a path ending in "/portal/p/1.png" gives
     * imgs[1] "p/1.png" and a URL ending in "/portal/p/1.png". The view is recorded in existView
     * with the lesson id.
     */
    void addView(String[] images,StudyInfo info){
        for (String image : images) {
            String[] imgs = image.split("/portal/");
            String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" + imgs[1];

            ImageView imageView = new ImageView(this);
            Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // imgprop is the width-to-height ratio. The view is sized to the full
                        // screen width with a height that keeps that ratio: a 720x360 image on a
                        // 1080-pixel-wide screen gives a ratio of 2.0 and a height of 540.
                        double imgprop = intrinsicWidth * 1.0 / (intrinsicHeight * 1.0);

                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int height = metrics.heightPixels;
                        int  width = metrics.widthPixels;

                        // Any exception while sizing is only printed; the image then keeps the
                        // layout size it already had.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) (width / imgprop);

                        imageView.setAdjustViewBounds(true);
                        imageView.setLayoutParams(layoutParams);
                        imageView.requestLayout();
                        // The container is asked to lay out again on the view's next message, so
                        // its total height includes the resized image.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                llContainer.requestLayout();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning false lets Glide go on and set the drawable into the view.
                    return false;
                }
            }).override(1440, 15000).into(imageView);
            llContainer.addView(imageView);
            existView.add(new ImageViewBean(imageView, info.getId()));

        }
    }

    @Override
    public void getCodeResult(StudyGroupCodeInfo info) {

    }

    //SCrollView的高度
    private void getHeight() {
        // These listeners stay registered and run on every layout pass, so the heights follow
        // later size changes. The scroll listener is attached only inside rl_info's callback,
        // after height has been set, so onScrollChanged always sees a measured height.
        ViewTreeObserver vto = rl_info.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = rl_info.getHeight();
                sr_view.setScrollViewListener(StudyActivity.this);
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recyclerViewHeight = recyclerView.getHeight();
                    }
                });
        rlListTitle.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        studyListTextViewHeight = rlListTitle.getHeight();
                    }
                });

    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        Log.i(TAG, "y:" + y + "     height:" + height + "    oldy:" + oldy + "  recyclerHeight:" + recyclerViewHeight +
                "  StudyTextH:" + studyListTextViewHeight);
        // For example, with height 600, recyclerViewHeight 200 and studyListTextViewHeight 80: at
        // y ≤ 600 the header is hidden and the inline list is restored. Scrolling past 730 (600 +
        // 50 + 80) switches to the header copy. Scrolling up below 680 switches back.
        if (y <= height) {
            rl_study_list1.setVisibility(View.GONE);
            if (rlPreview.getVisibility() != View.GONE) {
                animFadeOut(copyRecyclerView);
                animFadeIn(recyclerView);
                // The first visible item index and its left-edge offset in one list are applied to
                // the other, so the swapped-in list shows the same lessons at the same horizontal
                // position.
                int position = copyLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = copyLayoutManager.findViewByPosition(position);
                int desiredOffset = firstVisibleItem.getLeft();
                // 第一个参数为开始显示的那项在RecyclerView的位置，第二个为当前项的偏移量，
                layoutManager.scrollToPositionWithOffset(position, desiredOffset);
                rlPreview.setVisibility(View.GONE);
            }
        } else {
            rl_study_list1.setVisibility(View.VISIBLE);

            if (y > height + recyclerViewHeight / 4 + studyListTextViewHeight && rlPreview.getVisibility() != View.VISIBLE) {
                animFadeOut(recyclerView);
                animFadeIn(copyRecyclerView);
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(position);
                int desiredOffset = firstVisibleItem.getLeft();
                // 第一个参数为开始显示的那项在RecyclerView的位置，第二个为当前项的偏移量，
                copyLayoutManager.scrollToPositionWithOffset(position, desiredOffset);
                rlPreview.setVisibility(View.VISIBLE);
            }
            if (y < height + studyListTextViewHeight && oldy > y && rlPreview.getVisibility() != View.GONE) {
                animFadeOut(copyRecyclerView);
                animFadeIn(recyclerView);
                int position = copyLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = copyLayoutManager.findViewByPosition(position);
                int desiredOffset = firstVisibleItem.getLeft();
                // 第一个参数为开始显示的那项在RecyclerView的位置，第二个为当前项的偏移量，
                layoutManager.scrollToPositionWithOffset(position, desiredOffset);
                rlPreview.setVisibility(View.GONE);
            }

        }

    }

    /**
     * position indexes listData directly; this works for both adapters because they share it. The
     * player is set up again with a new builder and a new OrientationUtils, the detail images are
     * swapped, and the checked flags are set by id so that only the clicked lesson is checked.
     * Both adapters are then refreshed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StudyInfo studyInfo = listData.get(position);
        String[] imgs = studyInfo.getPreviewPicturePath().split("/portal");
        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" + imgs[1];
        initVideo(studyInfo.getVideoPath(), url);
        setImageDetailInfo(studyInfo);
        for (StudyInfo info : listData) {
            if (info.getId().equals(studyInfo.getId())) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        adapterExpand.notifyDataSetChanged();

    }

    /**
     * 渐变展示控件动画
     *
     * @param view 控件
     */
    public static void animFadeIn(View view) {
        // 300 ms fade from transparent to opaque; setFillAfter keeps the end alpha after the
        // animation. A null view is ignored.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    /**
     * 渐变隐藏控件动画
     *
     * @param view 控件
     */
    public static void animFadeOut(View view) {
        // setFillAfter keeps the view fully transparent after the fade, but its visibility is left
        // unchanged.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        if (view != null) {
            view.startAnimation(animation);
        }
    }


    @Override
    public void onErrorRequest(String error) {
        // Request errors reported by the presenter are shown as a short toast.
        ToastUtils.showShort(error);
    }
}
