/*
 * Shows a centered, title-less warning with a main message, an optional remark line and two
 * buttons. The constructors only store the texts, and onCreate fills the views, so the texts must
 * be set before the dialog is first shown. Cancel dismisses the dialog. OK only notifies the
 * listener registered through setOnButtonClickListener and leaves closing the dialog to it.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sylafen.xzyj.R;

public class CommonWarningDialog extends Dialog {
   private Button cancel;
   private Button enSure;
   /**
    * Left null by the first two constructors, in which case the message view shows empty text.
    */
   private String msg;
   private String msg2;
   private TextView tvMsg;
   private TextView tvMsg2;
   private OnButtonClickListener onButtonClickListener;
   public CommonWarningDialog(Context context) {
      super(context);
   }

   public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
      this.onButtonClickListener = onButtonClickListener;
   }

   public CommonWarningDialog(Context context, int themeResId) {
      super(context, themeResId);
   }
   public CommonWarningDialog(Context context, String msgStr) {
      super(context);
      this.msg = msgStr;
   }
   /**
    * Uses the dialog_device theme, unlike the other constructors, which use the default theme or
    * one given by the caller.
    */
   public CommonWarningDialog(Context context, String msgStr, String msgRemarkStr) {
      super(context, R.style.dialog_device);
      this.msg = msgStr;
      this.msg2 = msgRemarkStr;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_common_warning);
      tvMsg = findViewById(R.id.tv_dialog_message);
      tvMsg2 = findViewById(R.id.tv_dialog_message_remark);
      cancel = findViewById(R.id.btn_dialog_cancel);
      enSure = findViewById(R.id.btn_dialog_ok);
      // The remark line appears only when msg2 is non-null and non-empty; otherwise it is GONE and
      // takes no space.
      if (!TextUtils.isEmpty(msg2)){
         tvMsg2.setVisibility(View.VISIBLE);
         tvMsg2.setText(msg2);
      }else {
         tvMsg2.setVisibility(View.GONE);
      }
      tvMsg.setText(msg);
      setCanceledOnTouchOutside(false);
      Window window = getWindow();//得到窗口
      if(window != null){
         window.setGravity(Gravity.CENTER);//居中显示
         WindowManager.LayoutParams params = window.getAttributes();//获取布局参数
         // Width is 90% of the display width, e.g. 1080 pixels gives 972. Height is left
         // unchanged.
         params.width = (int)(window.getWindowManager().getDefaultDisplay().getWidth()*0.9);
         window.setAttributes(params);
      }
      cancel.setOnClickListener((v)->{
         dismiss();
      });
      // OK does not dismiss the dialog; with no listener set, the tap does nothing.
      enSure.setOnClickListener((v)->{
         if (onButtonClickListener!= null){
            onButtonClickListener.onOkClick();
         }
      });

   }

   public interface OnButtonClickListener {
      void onOkClick();
   }
}
