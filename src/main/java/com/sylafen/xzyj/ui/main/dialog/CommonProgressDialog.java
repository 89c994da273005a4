/*
 * A ProgressDialog subclass whose only addition is cpdGetProgress, which returns the dialog's
 * current progress value as it is.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度对话框
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
    }

    /**
     * 当前进度
     */
    public int cpdGetProgress() {
        return getProgress();
    }
}
