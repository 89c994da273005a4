/*
 * Shows one text string in a dialog with the privaceDialog theme. The string is stored by the
 * constructor and written into tv_msg when the dialog is created.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylafen.xzyj.R;

/**
 * 显示单条消息的对话框
 **/
public class PrivaceSingDialog extends Dialog {
   private String mContent;
   Context mContext;
   public PrivaceSingDialog(@NonNull Context context, String msg) {
      super(context, R.style.privaceDialog);
      mContext = context;
      mContent = msg;

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_along_privace);
      TextView msg = findViewById(R.id.tv_msg);
      msg.setText(mContent);
   }

   @Override
   public void show() {
      super.show();
   }
}
