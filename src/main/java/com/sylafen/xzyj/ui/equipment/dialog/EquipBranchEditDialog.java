/*
 * Lets the user edit a branch name, prefilled with the current name, and hands the trimmed text to
 * a listener when OK is pressed. The caller constructs it with the old name, sets the listener and
 * shows it. onCreate builds the views, widens the window to 90% of the display width and binds the
 * buttons. OK does not close the dialog, so the listener decides whether to dismiss, for example
 * after checking the name.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.sylafen.xzyj.R;

/**
 * @ClassName: EquipBranchEditDialog
 * @Description: 设备分支名称编辑Dialog
 */
public class EquipBranchEditDialog extends Dialog {
    private Context mContext;
    /**
     * Text put into the field at creation; when it is null the field keeps whatever the layout
     * sets.
     */
    private String oldName;

    //编辑按钮回调接口
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * This constructor leaves oldName null, so the field is not prefilled.
     */
    public EquipBranchEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public EquipBranchEditDialog(Context context, String oldName) {
        super(context, R.style.dialog_device);
        this.mContext = context;
        this.oldName = oldName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除WINDOW的ContentView的TitleBar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_equip_branch_edit);

        EditText et_name = findViewById(R.id.tv_equip_edit_name);
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        Button ok = findViewById(R.id.btn_dialog_ok);

        if (oldName != null){
            et_name.setText(oldName);
        }

        // Touches outside the window don't close it, so a half-typed name stays until Cancel is
        // pressed.
        setCanceledOnTouchOutside(false);

        //让弹窗宽一点
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // On a display 1080 pixels wide this gives 972.0, which the cast below truncates to
            // 972.
            double width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9;
            lp.width = (int) width;                        //根据百分比计算弹出框的宽度

            dialogWindow.setAttributes(lp);
        }

        cancel.setOnClickListener(v -> dismiss());

        // Leading and trailing spaces are trimmed, so "  A1 " reaches the listener as "A1"; with
        // no listener set, OK does nothing.
        ok.setOnClickListener(v -> {
            if (onButtonClickListener != null){
                onButtonClickListener.onOkClick(et_name.getText().toString().trim());
            }
        });

    }

    //弹窗按钮接口
    public interface OnButtonClickListener {
        void onOkClick(String name);
    }
}
