/*
 * Asks the user to confirm deleting one entry of a TableImageAdapter, keeping the adapter and the
 * entry's index from construction. onCreate fills the shared warning layout with a fixed question
 * and hides its second message line. It centers the window at 90% of the display width. Cancel
 * only closes; confirm calls removeItem with the stored index and then closes.
 */
package com.sylafen.xzyj.ui.repair.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.repair.adapter.TableImageAdapter;

/**
 * 删除图片/视频确认框
 */
public class DeleteImageWarningDialog extends Dialog {
    private TableImageAdapter tableAdapter;
    private int position;

    public DeleteImageWarningDialog(Context context, int themeResId, TableImageAdapter tableAdapter, int position) {
        super(context, themeResId);
        this.tableAdapter = tableAdapter;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_warning);
        TextView tvMsg = findViewById(R.id.tv_dialog_message);
        TextView tvMsg2 = findViewById(R.id.tv_dialog_message_remark);
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        Button ok = findViewById(R.id.btn_dialog_ok);
        tvMsg.setText("确定要删除该文件吗？");
        tvMsg2.setVisibility(View.GONE);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is in pixels, e.g. a 1080 px wide display gives a 972 px dialog.
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            window.setAttributes(params);
        }

        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            tableAdapter.removeItem(position);
            dismiss();
        });
    }
}
