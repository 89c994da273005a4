/*
 * Provides the hour and minute picker layout as a centred dialog whose views exist only after
 * show() runs onCreate; SignalParamSettingDialog fills them and wires the buttons.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylafen.xzyj.R;

public class SignalParamsTimeSelectDialog extends Dialog {

    public SignalParamsTimeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pop_time_picker);
        /*---------设置对话框宽度为屏幕宽度的82%----------*/
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // 82% of the display width, truncated to int, so a 1080-pixel-wide screen gives 885
        // pixels; the height is left unchanged.
        params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.82);
        window.setAttributes(params);

        setCanceledOnTouchOutside(false);
    }
}
