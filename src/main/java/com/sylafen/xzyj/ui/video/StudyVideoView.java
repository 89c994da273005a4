/*
 * Shows a standard player with its own layout, where an overlay (rl_start) and a start/pause icon
 * (iv_start_play) reflect the playback state. Clicks on either are handled here: the overlay calls
 * clickStart, and the icon pauses, resumes or restarts depending on mCurrentState. The changeUiTo
 * hooks re-sync the overlay and icon whenever the base player changes state, including changes
 * these clicks did not cause. Fullscreen copies carry over the lock listener and the
 * lock-in-fullscreen setting.
 */
package com.sylafen.xzyj.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sylafen.xzyj.ui.video.moe.codeest.enviews.ENDownloadView;

public class StudyVideoView extends StandardGSYVideoPlayer {

    private View rlPlay;
    private ImageView fullScreen;
    private ImageView ivStart;
    private ENDownloadView enDownloadView;

    public StudyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        // rlPlay and ivStart are null-checked only before their click listeners are set. Other
        // methods use them directly, so the layout is expected to contain both, as well as the
        // fullscreen icon.
        super.init(context);
        rlPlay = findViewById(R.id.rl_start);
        ivStart = (ImageView) findViewById(R.id.iv_start_play);
        fullScreen = (ImageView) findViewById(R.id.fullscreen);
        enDownloadView = (ENDownloadView) findViewById(R.id.loading);
        fullScreen.setImageResource(R.drawable.icon_full_screen);
        if (rlPlay != null) {
            rlPlay.setOnClickListener(this);
        }
        if (ivStart != null) {
            ivStart.setOnClickListener(this);
        }
    }

    public View getRlButton(){
        return rlPlay;
    }

    public View getIvStartButton() {
        return ivStart;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_study;
    }

    public StudyVideoView(Context context) {
        super(context);
    }

    public StudyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so any view using this listener is handled only by the two
        // branches below; other ids do nothing.
        int i = v.getId();

        if (i == R.id.rl_start) {
            clickStart();
        } else if (i == R.id.iv_start_play) {
            // From PLAYING the icon pauses: the overlay is shown with the start icon and the state
            // becomes PAUSE. From PAUSE it resumes through the manager, hides the overlay and sets
            // PLAYING. State 6 shows the overlay and runs startButtonLogic. Manager exceptions are
            // printed, and the UI switches anyway.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                rlPlay.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.drawable.start_play);
                try {
                    onVideoPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setStateAndUi(CURRENT_STATE_PAUSE);
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rlPlay.setVisibility(View.GONE);
                ivStart.setImageResource(R.drawable.pause);
                setStateAndUi(CURRENT_STATE_PLAYING);
            } else if (mCurrentState == 6) {
                rlPlay.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.drawable.start_play);
                startButtonLogic();
            }
        }
    }

    public void clickStart() {
        // Without a URL nothing happens, and the overlay stays as it is.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The overlay is hidden up front; the network-confirm branch restores it before showing
        // the dialog.
        rlPlay.setVisibility(View.GONE);
        ivStart.setImageResource(R.drawable.pause);
        // State NORMAL or 7 starts only if no network confirmation is needed, state 6 starts
        // directly, and PAUSE resumes through the manager. In any other state, only the overlay
        // and icon change above remains.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == 7) {
            if (isShowNetConfirm()) {
                rlPlay.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.drawable.start_play);
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == 6) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            rlPlay.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.pause);
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // A null result is returned as is. Otherwise the new player receives this view's lock
        // listener and lock-in-fullscreen setting.
        if (gsyBaseVideoPlayer != null) {
            StandardGSYVideoPlayer gsyVideoPlayer = (StandardGSYVideoPlayer) gsyBaseVideoPlayer;
            gsyVideoPlayer.setLockClickListener(mLockClickListener);
            gsyVideoPlayer.setNeedLockFull(isNeedLockFull());
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // PLAYING hides the overlay and shows the pause icon, while PAUSE and 6 show the overlay
        // with the start icon. Other states leave both unchanged.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            rlPlay.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.pause);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            rlPlay.setVisibility(View.VISIBLE);
            ivStart.setImageResource(R.drawable.start_play);
        } else if (mCurrentState == 6) {
            rlPlay.setVisibility(View.VISIBLE);
            ivStart.setImageResource(R.drawable.start_play);
        }
    }



    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Uses the same mapping as changeUiToPlayingShow, driven by the actual mCurrentState
        // rather than by which hook ran.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            rlPlay.setVisibility(View.GONE);
            ivStart.setImageResource(R.drawable.pause);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            rlPlay.setVisibility(View.VISIBLE);
            ivStart.setImageResource(R.drawable.start_play);
        } else if (mCurrentState == 6) {
            rlPlay.setVisibility(View.VISIBLE);
            ivStart.setImageResource(R.drawable.start_play);
        }
    }

    /**
     * 播放完成时显示开始按钮
     */
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        rlPlay.setVisibility(View.VISIBLE);
        ivStart.setImageResource(R.drawable.start_play);

    }

    /**
     * 回到初始状态时显示开始按钮
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Only the overlay is shown; the icon keeps whatever image it last had.
        rlPlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // INVISIBLE rather than GONE keeps the overlay's layout space while preparing.
        rlPlay.setVisibility(View.INVISIBLE);
    }


}
