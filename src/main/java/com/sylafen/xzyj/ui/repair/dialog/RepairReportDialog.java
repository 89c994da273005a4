/*
 * Shows the repair-report success layout in a centered window 90% of the display wide; touches
 * outside do not close it, and any button handling is left to the caller.
 */
package com.sylafen.xzyj.ui.repair.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylafen.xzyj.R;

/**
 * 故障申报成功提示框，按钮由调用方处理
 */
public class RepairReportDialog extends Dialog {

    public RepairReportDialog(Context context) {
        super(context, R.style.dialog_device);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView; requesting a feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_repair_report);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            window.setAttributes(params);
        }
    }
}
