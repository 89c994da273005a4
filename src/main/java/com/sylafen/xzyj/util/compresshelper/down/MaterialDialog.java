/*
 * Builds a rounded white dialog entirely in code: a title, a content text and a row of one to
 * three right-aligned text buttons, starting as a cancel and an ensure button. Setters return this
 * for chaining. btnText rebuilds the button row, and setOnBtnClickL supplies callbacks matched to
 * buttons by position. show sets the window background and width after the dialog is displayed.
 */
package com.sylafen.xzyj.util.compresshelper.down;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * describe Material 风格的提示对话框：标题、内容和 1~3 个按钮，代码构建布局
 */
public class MaterialDialog extends Dialog {

    private final LinearLayout llContainer;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final LinearLayout llBtns;
    /**
     * Empty until setOnBtnClickL is called, so every button dismisses the dialog by default.
     */
    private OnBtnClickL[] onBtnClickLs = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // This background draws the rounded corners; show makes the window background transparent
        // so the corners are not covered.
        bg.setCornerRadius(dp2px(4));
        llContainer.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#DE000000"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp2px(20), dp2px(20), dp2px(20), 0);
        llContainer.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#8A000000"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setPadding(dp2px(20), dp2px(16), dp2px(20), dp2px(16));
        llContainer.addView(tvContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        llBtns = new LinearLayout(context);
        llBtns.setOrientation(LinearLayout.HORIZONTAL);
        llBtns.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        llBtns.setPadding(dp2px(8), 0, dp2px(8), dp2px(8));
        llContainer.addView(llBtns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Default buttons, so a dialog shown without calling btnText already has two buttons, each
        // of which closes it.
        btnText("取消", "确定");
        setContentView(llContainer);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 85% of the screen width, e.g. 918 px on a display 1080 px wide.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }

    public MaterialDialog title(String title) {
        tvTitle.setText(title);
        // An empty or null title hides the title view instead of leaving a padded blank space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog titleTextSize(float titleTextSize_SP) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize_SP);
        return this;
    }

    public MaterialDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * 按钮文字，1~3 个，从左到右；最后一个为主按钮
     */
    public MaterialDialog btnText(String... btnTexts) {
        if (btnTexts == null || btnTexts.length < 1 || btnTexts.length > 3) {
            throw new IllegalStateException("btnTexts 的个数只能是 1 到 3");
        }
        // Earlier buttons are removed, so each call replaces the row rather than adding to it.
        llBtns.removeAllViews();
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(getContext());
            btn.setText(btnTexts[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setGravity(Gravity.CENTER);
            btn.setMinWidth(dp2px(64));
            btn.setPadding(dp2px(8), dp2px(10), dp2px(8), dp2px(10));
            // Only the last button gets the theme color from ColorData; the rest share the content
            // text color.
            btn.setTextColor(i == btnTexts.length - 1 ? ColorData.RED_THEME : Color.parseColor("#8A000000"));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is looked up at click time, so setOnBtnClickL may be called
                    // before or after btnText. A button with a callback does not close the dialog
                    // unless the callback calls dismiss().
                    if (index < onBtnClickLs.length && onBtnClickLs[index] != null) {
                        onBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            llBtns.addView(btn, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * 按钮点击回调，顺序同 btnText；没有回调的按钮点击后关闭对话框
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // A null argument resets to no callbacks. If there are fewer callbacks than buttons, the
        // extra buttons just dismiss the dialog.
        this.onBtnClickLs = onBtnClickLs == null ? new OnBtnClickL[0] : onBtnClickLs;
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.75, 4 dp
        // becomes 11.0 + 0.5 → 11, and 6 dp becomes 16.5 + 0.5 → 17.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
