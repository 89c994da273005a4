/*
 * Shows a short confirmation at the bottom of the screen with the given title, or a default text
 * when the title is empty, and closes itself three seconds after show. onCreate sets up the window
 * before it looks up and fills the views. dismiss cancels the timer and resets the same Constants
 * flag that the command notification dialog clears.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;

/**
 * @ClassName: InstructionsSuccDialog
 * @Description: 指令下发成功提示Dialog
 */
public class InstructionsSuccDialog extends Dialog{
    private final int IS_BUFFER = 0x65;
    private CountDownTimer timer;
    private AnimationDrawable animationDrawable;

    private ImageView imageView;
    /**
     * 文本
     */
    private TextView textView;
    private ViewGroup ll_root, ll_content;
    /**
     * Text to display; null or empty falls back to "指令已下发!".
     */
    private String mTitle;
    Context context;

    /**
     * This constructor leaves the title null, so the default text is shown.
     */
    public InstructionsSuccDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InstructionsSuccDialog(Context context, int themeResId, String pTitle) {
        super(context, themeResId);
        this.context = context;
        mTitle = pTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_instructions_succ);
        Window window = getWindow();
        // Placed at the bottom with the popup animation style, and its width wraps the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popup_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
        initData();
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // timer is null if the dialog is dismissed before show.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
        Constants.instructionsDialogIsShow = false;
    }

    @Override
    public void show() {
        super.show();
        // 3000 ms in total; the empty ticks do nothing, and onFinish closes the dialog.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        timer.start();
    }
    private void initView(){
        imageView = (ImageView)findViewById(R.id.iv_loading);
        textView = (TextView)findViewById(R.id.tv_loading);
        ll_content = findViewById(R.id.ll_content);
    }

    private void initData() {

        try {
            if (!TextUtils.isEmpty(mTitle)) {
                textView.setText(mTitle);
            } else {
                textView.setText("指令已下发!");
            }

            // The image is made visible whatever the title is.
            imageView.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
    }

}
