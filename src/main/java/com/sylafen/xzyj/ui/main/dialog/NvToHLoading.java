/*
 * Full-screen loading dialog that plays a frame animation in its image view. onCreate sizes the
 * window to the whole display. initView then looks up the views, and initData makes the image
 * visible and starts its AnimationDrawable. Touches outside the dialog do not close it. The theme
 * comes from the caller.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylafen.xzyj.R;

public class NvToHLoading extends Dialog {

    private String mTitle;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;

    private Activity activity;
    private LinearLayout llBackCor;
    private RotateAnimation mAnim;

    public NvToHLoading(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
    }

    public NvToHLoading(Activity context, int theme, String mLoadingTip) {
        super(context, theme);
        this.mTitle = mLoadingTip;
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_login);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1 keeps the full display width and height.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth() * 1;
        params.height = window.getWindowManager().getDefaultDisplay().getHeight() * 1;
        window.setAttributes(params);

        initView();

        initData();
        setCanceledOnTouchOutside(false);
    }


    private void initView() {
        imageView = findViewById(R.id.iv_progress_h);
        llBackCor = findViewById(R.id.ll_loading);

        // The cast requires the iv_progress_h drawable in dialog_new_login to be an
        // AnimationDrawable; otherwise it throws ClassCastException.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
    }

    private void initData() {

        imageView.setVisibility(View.VISIBLE);
        // Reads the same drawable again and starts the frame animation once per onCreate.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }
}
