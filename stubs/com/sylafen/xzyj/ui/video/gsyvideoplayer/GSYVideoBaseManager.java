/*
 * Stand-in for the vendored GSYVideoPlayer's playback manager (video playback cannot run here).
 * Nothing is decoded: prepare reports to the listener, on the main thread as a player would once it
 * has opened the address, either prepared or an error (no address, a local file that does not
 * exist, or a network address with no network); start / pause only change the playing state.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.NetworkUtils;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;

/**
 * Where the library's manager hands the address to a decoding media player and relays that
 * player's own callbacks, this stub decides prepared or error itself from the address alone, so an
 * address that is not a local file reports prepared whenever the network is up.
 */
public class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private String url;
    private boolean playing;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public void prepare(final String url) {
        this.url = url;
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GSYMediaPlayerListener target = listener;
                if (target == null) {
                    return;
                }
                if (canOpen(url)) {
                    target.onPrepared();
                } else {
                    // These error codes are fixed in this stub, whereas a real player passes its
                    // own what and extra values.
                    target.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            }
        });
    }

    private boolean canOpen(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("file://") || url.startsWith("/")) {
            return new File(url.startsWith("file://") ? url.substring(7) : url).exists();
        }
        return context == null || NetworkUtils.isAvailable(context);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void start() {
        playing = url != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        playing = false;
        url = null;
        listener = null;
        lastListener = null;
    }

    /** 结束当前播放并释放 */
    public void releaseAll() {
        if (listener != null) {
            listener.onCompletion();
        }
        releaseMediaPlayer();
    }

    /** 正在全屏播放时让原来的播放器退出全屏，返回是否退出了 */
    public boolean backFromFull(Context context) {
        GSYMediaPlayerListener small = lastListener;
        if (!(small instanceof View)) {
            return false;
        }
        if (scanForActivity(((View) small).getContext()) != scanForActivity(context)) {
            return false;
        }
        small.onBackFullscreen();
        return true;
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
