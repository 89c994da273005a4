/*
 * Extends the standard player with screenshots and stream recording, and ties each view to a
 * manager chosen by its play tag through getKey. A MultiSampleVideoContraller must be set before
 * use, because clicks, recording start and stop, and both fullscreen transitions call it directly.
 * Its getRecordCheckStatus is what the record checkbox is set from when a fullscreen view is
 * created or the normal view is restored. A checkbox click starts recording, the chronometer and a
 * check that repeats once a second on the main handler. stopRecord ends recording, resets the
 * chronometer and notifies the controller.
 */
package com.sylafen.xzyj.ui.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.Debuger;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.sylafen.xzyj.ui.video.manager.MultiSampleManager;
import com.sylafen.xzyj.util.CommonUtil;

import java.io.File;

public class MultiVideoView extends StandardGSYVideoPlayer implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "MultiSampleVideo";
    private ImageView mCoverImage;
    private CheckBox recording;
    private Chronometer chrTime;
    /**
     * Created on the first low-space warning and reused for later ones.
     */
    AlertDialog.Builder builder;
    /**
     * Must be set through setContraller before any click, recording or fullscreen switch, since
     * those paths call it directly.
     */
    private MultiSampleVideoContraller contraller;
    private ImageView screenShot;

    ICloseVideo iCloseVideo;
    /**
     * Timestamp string taken when a recording click is handled; time_thread compares it with
     * nowTime each second.
     */
    private String startTime;
    private String nowTime;

    /**
     * Bound to the looper of the thread that constructs the view; it runs time_thread and removes
     * it again.
     */
    Handler handler = new Handler();

    public MultiVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiVideoView(Context context) {
        super(context);
    }

    public MultiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_multi_video;
    }

    /**
     * 如果不需要，则重载去掉
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        recording = findViewById(R.id.recording);
        chrTime = findViewById(R.id.ch_time);
        screenShot = findViewById(R.id.screenshot);
        // Screenshots are refused unless the player is playing. Otherwise the current frame is
        // saved as <current millis>.jpg in the download folder, which is created first if missing.
        screenShot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInPlayingState()) {
                    ToastUtils.showShort("请在视频播放时使用截图");
                    return;
                }
                String path = Constants.PATH_DOWNLOAD_VIDEO;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String name = path + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
                saveFrame(new File(name), true, new GSYVideoShotSaveListener() {
                    @Override
                    public void result(boolean success, File file) {
                        if (success) {
                            ToastUtils.showShort(file.getAbsolutePath());
                        } else {
                            ToastUtils.showShort("截屏失败");
                        }
                    }
                });
            }
        });
        // The cover is shown only when the state is -1, CURRENT_STATE_NORMAL or 7;
        // onSurfaceUpdated hides it once frames arrive.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        //音频焦点冲突时的处理
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        if (mThumbImageViewLayout != null) {
            // Each ACTION_DOWN on the cover toggles the top and bottom bars together through
            // setViewShowState, which may still force them to GONE.
            mThumbImageViewLayout.setOnTouchListener(new View.OnTouchListener() {
                // This is separate from the outer startTime field. It holds the millis of the
                // previous tap and drops to 0 after a double tap, so a third tap starts a new
                // pair.
                long startTime = 0;
                int duration = 300;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (mBottomContainer != null) {
                            if (mBottomContainer.getVisibility() == VISIBLE) {
                                setViewShowState(mBottomContainer, View.INVISIBLE);
                                setViewShowState(mTopContainer, View.INVISIBLE);
                            } else {
                                setViewShowState(mBottomContainer, View.VISIBLE);
                                setViewShowState(mTopContainer, View.VISIBLE);
                            }
                        }
                        // A tap within 300 ms of the previous one counts as a double tap, except
                        // in fullscreen, where every tap only restarts the timing. Example: taps
                        // at 1000 and 1250 give 250, which is not above 300, so touchDoubleUp runs
                        // and startTime resets to 0. A second tap at 1400 instead would give 400
                        // and only record 1400.
                        if (System.currentTimeMillis() - startTime > duration || isIfCurrentIsFullscreen()) {
                            startTime = System.currentTimeMillis();
                        } else {
                            touchDoubleUp();
                            startTime = 0;
                        }
                    }
                    // Returning false leaves the event unconsumed, so other touch handling still
                    // receives it.
                    return false;
                }
            });
        }
        // Recording clicks go to this view's onClick, which runs the base click handling first.
        recording.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getSelectedItem().toString();
        num++;
        recording.isChecked();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void loadCoverImage(String url, int res) {
        mCoverImage.setImageResource(R.drawable.transparent);
    }


    private int num = 0;
    private boolean isFullScreen = false;


    /**
     * The key argument is ignored; this only delegates to the three-argument form.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar, String key) {
        return startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call builds the fullscreen player. It is cast to MultiVideoView, so it must be
        // of this class, and it is given this view's controller.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        MultiVideoView sampleCoverVideo = (MultiVideoView) gsyBaseVideoPlayer;
        sampleCoverVideo.contraller = contraller;
        // Read before the switch so the new view can carry on from the same elapsed time.
        // getChronometerSeconds must yield an integer string, or parseInt throws
        // NumberFormatException.
        String chronometerSeconds = CommonUtil.getInstance().getChronometerSeconds(chrTime);
        isFullScreen = true;
        // The elapsed time is carried over only while recording. For example, 95 seconds puts the
        // new chronometer's base 95000 ms in the past, so it shows 01:35 and keeps running.
        if (recording.isChecked()) {
            //放大的时候更新 chTime
            sampleCoverVideo.setCHRtime(Integer.parseInt(chronometerSeconds), true);
        }
        /**
         * 从父容器试图转到全屏试图 更新录制状态
         *
         */
        sampleCoverVideo.setRecordStatus(contraller.getRecordCheckStatus());
        sampleCoverVideo.setHindClose(false);
        return gsyBaseVideoPlayer;
    }


    @Override
    protected void backToNormal() {
        super.backToNormal();
    }

    public void showWifiCheck() {
        showWifiDialog();
    }

    /**
     * 设置播放URL
     *
     * @param rtmp          播放地址
     */
    public void resolveStartChange(String rtmp) {
        // Switches the stream by updating mUrl and releasing the current player before setUp, so
        // the old stream stops first. Playback then starts with caching off and an empty title.
        mUrl = rtmp;
        getCurrentPlayer().release();

        getCurrentPlayer().setUp(rtmp, false, "");

        getCurrentPlayer().startPlayLogic();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧出来后才消失显示,以免影响效果
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Clears mChangePosition on every move before the base handling, so the base never sees a
        // position-change drag flagged by an earlier event.
        mChangePosition = false;
        super.touchSurfaceMove(deltaX, deltaY, y);
    }


    /**
     * 如果需要不同布局区分功能，需要重载
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Each call re-initialises the manager for getKey() with the current context, then fetches
        // it again to return it.
        MultiSampleManager.getCustomManager(getKey()).initContext(getContext());
        return MultiSampleManager.getCustomManager(getKey());
    }

    @Override
    public boolean backFromFull(Context context) {
        // Scoped to this view's key from getKey().
        return MultiSampleManager.backFromWindowFull(context, getKey());
    }

    @Override
    public void releaseVideos() {
        MultiSampleManager.releaseAllVideos(getKey());
    }

    /**
     * 装有GSYVideoPlayer的父类的id
     *
     */
    @Override
    protected int getFullId() {
        return R.id.custom_full_id;
    }

    /**
     * 装有GSYVideoPlayer的父类的id
     *
     */
    @Override
    protected int getSmallId() {
        return R.id.custom_small_id;
    }

    /**
     * 以mPlayTag作为管理器的标识，未设置时返回"0"
     */
    public String getKey() {
        // Both -22 and an empty tag only log errors and do not stop the lookup, so every untagged
        // view uses key "0".
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TextUtils.isEmpty(mPlayTag) ? "0" : mPlayTag;
    }

    /**
     * 双击暂停/播放，并隐藏底部栏
     */
    @Override
    protected void touchDoubleUp() {
        super.touchDoubleUp();
        // After the base double-tap handling, the bottom bar is hidden with GONE, which overrides
        // the cover's tap toggle.
        setViewShowState(mBottomContainer, View.GONE);
    }

    public void showBottom() {
        setViewShowState(mBottomContainer, View.VISIBLE);
    }

    public void hideButtomView() {
        setViewShowState(mBottomContainer, View.GONE);
    }

    //检查码流的大小
    public int checkSonStream() {
        return 1;
    }

    /**
     * 处理底部操作状态的显示
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the cover are dropped, so the cover is hidden only through direct
        // setVisibility calls such as the one in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            //不要屏蔽掉控制ui的隐藏
            return;
        }
        //非全屏时隐藏top
        if (view == mTopContainer && (!isIfCurrentIsFullscreen())) {
            visibility = GONE;
        }
        //控制器不允许时，隐藏 录制 信息栏
        if (view != null && R.id.layout_bottom == view.getId()) {
            if (contraller != null && !contraller.fullContainerPlay()) {
                visibility = GONE;
            }
        }
        super.setViewShowState(view, visibility);
    }


    public void setContraller(MultiSampleVideoContraller contraller) {
        this.contraller = contraller;
    }

    public interface ICloseVideo {
        void closeVideo();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. After it, a start click also asks the controller to replay,
        // and a recording click starts or stops recording according to the checkbox's new checked
        // state.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.start) {
            contraller.replyVideo();
        } else if (i == R.id.recording) {
            // Outside playback the checkbox click is undone, so the box does not stay checked
            // without a recording.
            if (!isInPlayingState()) {
                ToastUtils.showShort("请在视频播放时录制");
                recording.setChecked(false);
                return;
            }
            if (recording != null) {
                if (recording.isChecked()) {
                    CommonUtil.getCurrentDate();
                    String path = Constants.PATH_DOWNLOAD_VIDEO;
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The recording file is <PATH_DOWNLOAD_VIDEO>/<current millis>.flv.
                    String name = path + File.separator + String.valueOf(System.currentTimeMillis()) + ".flv";
                    long sdFreeSpace = CommonUtil.getSDFreeSpace(getActivityContext());
                    // startTime is set before the space check, so it is overwritten even when
                    // recording is refused.
                    startTime = CommonUtil.getCurrentDateMSString();
                    // Recording starts only if the value from getSDFreeSpace exceeds 500; exactly
                    // 500 is refused. Otherwise a dialog explains the shortage, and its confirm
                    // button unchecks the box.
                    if (sdFreeSpace > 500L) {
                        ToastUtils.showShort("开始录制");
                        // The check runs immediately and then reschedules itself every second
                        // until handlerStop removes it.
                        handler.post(time_thread); // 开始计时检查
                        // Global flag held on the application instance; stopRecord clears it.
                        MyApplication.getInstance().isRecord=true;
                        startRecord(name);
                    } else {
                        if (builder == null) {
                            builder = new AlertDialog.Builder(this.getActivityContext());
                        }
                        builder.setMessage("手机SD卡存储空间不足,请清理后再试.")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        recording.setChecked(false);
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } else {
                    ToastUtils.showShort("停止录制");
                    stopRecordThread();
                }
            }
        }
    }

    public void setCollectStatus(boolean isCollect, int time, boolean record) {

    }

    /**
     * Every second this compares the recording start time with now through getMinutesSpacer, and a
     * false result sends message 1 to handlerStop. The runnable still reposts itself, but
     * handlerStop's removeCallbacks cancels that pending run before stopping the recording.
     */
    Runnable time_thread = new Runnable() {
        @Override
        public void run() {
            nowTime = CommonUtil.getCurrentDateMSString();
            boolean minutesSpacer = CommonUtil.getInstance().getMinutesSpacer(startTime, nowTime);
            if (!minutesSpacer) {
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
            handler.postDelayed(time_thread, 1000);
        }
    };

    /**
     * Stops recording directly and also sends message 1, so handlerStop removes the pending
     * time_thread.
     */
    private void stopRecordThread() {
        stopRecord();
        Message message = new Message();
        message.what = 1;
        handlerStop.sendMessage(message);
    }

    /**
     * Runs on the constructing thread's looper and acts only on message code 1.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handler.removeCallbacks(time_thread);
                stopRecord();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void startRecord(String fileName) {
        super.startRecord(fileName);
        // The chronometer base is reset to now before starting, so the display counts from 00:00
        // for each recording.
        chrTime.setBase(SystemClock.elapsedRealtime());
        chrTime.start();
        // The controller receives the checkbox state, which is true on the onClick path.
        contraller.addRecord(recording.isChecked());
    }

    @Override
    public void stopRecordTime() {
        super.stopRecordTime();

    }


    @Override
    public void stopRecord() {
        super.stopRecord();
        // Clears the global recording flag and unchecks the box. It then resets and stops the
        // chronometer at 00:00 and reports false to the controller.
        MyApplication.getInstance().isRecord=false;
        recording.setChecked(false);
        chrTime.setBase(SystemClock.elapsedRealtime());
        chrTime.stop();
        contraller.addRecord(false);
    }

    //放大的时候更新 chTime
    public void setCHRtime(int time, boolean isRecord) {
        // Back-dates the base by the given seconds so the chronometer reads that elapsed time. For
        // example, time 65 gives base = now - 65000 and a display of 01:05. With isRecord false it
        // stays stopped at that reading.
        chrTime.setBase(SystemClock.elapsedRealtime() - (time * 1000));
        if (isRecord) chrTime.start();
    }

    public void setHindClose(boolean lateralSlip) {

    }

    public void setRecordStatus(boolean recordStatus) {
        if (recording != null) {
            recording.setChecked(recordStatus);
        }
    }


    @Override
    public void onVideoResume() {
        super.onVideoResume();

    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        CommonUtil.getCurrentDateString();

        // The controller's status overrides this view's own checkbox, since recording may have
        // been toggled in the fullscreen view.
        recording.setChecked(contraller.getRecordCheckStatus());
        isFullScreen = false;
        // While recording, the chronometer is re-based from its own reading and restarted.
        // Otherwise it is zeroed and stopped.
        if (recording.isChecked()) {
            //回到normal时更新 chTime
            String chronometerSeconds = CommonUtil.getInstance().getChronometerSeconds(chrTime);
            setCHRtime(Integer.parseInt(chronometerSeconds), true);
        } else {
            //全屏缩小，回到normal时更新chrTime为0
            chrTime.setBase(SystemClock.elapsedRealtime());
            chrTime.stop();
        }
    }

    public void setICloseVideo(ICloseVideo iCloseVideo) {
        this.iCloseVideo = iCloseVideo;
    }


    @Override
    protected void showWifiDialog() {
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }
}
