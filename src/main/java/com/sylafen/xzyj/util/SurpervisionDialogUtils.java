/*
 * Shows a confirm dialog with a cancel and an ensure button, and runs one stored callback when
 * ensure is tapped. The callback lives on the single shared instance, and showSoaEndAlertDialog
 * resets it, so setOnEnsureDialogInterface must be called after showing. A later dialog replaces
 * the callback of any earlier one that is still open.
 */
package com.sylafen.xzyj.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 确认对话框：点确定时回调 EnsureDialogInterface
 */
public class SurpervisionDialogUtils {

    private static final SurpervisionDialogUtils INSTANCE = new SurpervisionDialogUtils();

    private EnsureDialogInterface ensureDialogInterface;

    public static SurpervisionDialogUtils getInstance() {
        return INSTANCE;
    }

    private SurpervisionDialogUtils() {
    }

    /**
     * @param title      标题
     * @param content    内容
     * @param ensureText 确定按钮文字，空时为“确定”
     * @param cancelable 点对话框外或返回键能否关闭
     */
    public AlertDialog showSoaEndAlertDialog(Context context, String title, String content, String ensureText, boolean cancelable) {
        // Clears any callback left from a previous dialog. The click handler reads the field at
        // tap time, so a callback set after this line is still used.
        ensureDialogInterface = null;
        // The cancel button has a null listener, but tapping it still closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton(TextUtils.isEmpty(ensureText) ? "确定" : ensureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ensureDialogInterface != null) {
                            ensureDialogInterface.onEnsuerClickListener();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    public void setOnEnsureDialogInterface(EnsureDialogInterface ensureDialogInterface) {
        this.ensureDialogInterface = ensureDialogInterface;
    }

    public interface EnsureDialogInterface {
        void onEnsuerClickListener();
    }
}
