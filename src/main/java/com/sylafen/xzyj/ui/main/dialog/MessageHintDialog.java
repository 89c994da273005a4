/*
 * Shows a centered, title-less message with cancel and commit buttons, and forwards their taps to
 * the EnSureSetOnClickListener. The message is stored by the constructor and written into the view
 * in onCreate. Neither button closes the dialog itself, so the listener decides when to dismiss. A
 * tap outside the dialog cancels it.
 */
package com.sylafen.xzyj.ui.main.dialog;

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

public class MessageHintDialog extends Dialog {

    private String msg;
    private TextView tvmsg;
    private Button cancel;
    private Button enSure;
    private EnSureSetOnClickListener enSureSetOnClickListener;

   /**
    * Must be called before either button is tapped, because both handlers call the listener
    * without a null check.
    */
   public void setOnClickListener(EnSureSetOnClickListener enSureSetOnClickListener) {
        this.enSureSetOnClickListener = enSureSetOnClickListener;
    }

    public MessageHintDialog(Context context) {
        super(context);
    }

    public MessageHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public MessageHintDialog(Context context, String msgStr) {
        super(context);
        this.msg = msgStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_messge_hint);
        tvmsg =findViewById(R.id.tv_phone_num);
        cancel = findViewById(R.id.btn_cancle);
        enSure = findViewById(R.id.btn_commit);
        tvmsg.setText(msg);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();//得到窗口
        window.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams params = window.getAttributes();//获取布局参数
        // 82% of the display width, e.g. 1080 pixels gives 885.6, which the int cast truncates to
        // 885.
        params.width = (int)(window.getWindowManager().getDefaultDisplay().getWidth()*0.82);
        window.setAttributes(params);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enSureSetOnClickListener.setOnCancelClickListener();
            }
        });

        enSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enSureSetOnClickListener.setOnEnSureClickListener();
            }
        });

    }
    /**
     * The cancel button calls setOnCancelClickListener and the commit button calls
     * setOnEnSureClickListener.
     */
    public interface EnSureSetOnClickListener {
        void setOnCancelClickListener();
         void setOnEnSureClickListener();
    }
}
