/*
 * Shows one alarm record in a dialog with the privaceDialog theme. The bean is taken in the
 * constructor and read in onCreate. Its alarm name, status, duty person and completion time go
 * into four text views.
 */
package com.sylafen.xzyj.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;

/**
 * 告警信息对话框
 **/
public class PrivaceDialog extends Dialog {
   private VideoStataBean videoStataBean;
   Context mContext;
   public PrivaceDialog(@NonNull Context context, VideoStataBean msg) {
      super(context, R.style.privaceDialog);
      mContext = context;
      // Must be non-null before the dialog is first shown, because onCreate reads it without a
      // check.
      videoStataBean = msg;

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_privace);
      TextView msg = findViewById(R.id.tv_msg);
      TextView tv_alarmStatus = findViewById(R.id.tv_alarmStatus);
      TextView tv_dutyPerson = findViewById(R.id.tv_dutyPerson);
      TextView tv_completeTime = findViewById(R.id.tv_completeTime);
      String alarmName = videoStataBean.getAlarmName();
      String alarmStatus = videoStataBean.getAlarmStatus();
      String dutyPerson = videoStataBean.getDutyPerson();
      String completeTime = videoStataBean.getCompleteTime();
      msg.setText(alarmName);
      tv_alarmStatus.setText(alarmStatus);
      tv_dutyPerson.setText(dutyPerson);
      tv_completeTime.setText(completeTime);
   }

   @Override
   public void show() {
      // Only delegates to Dialog.show(). onCreate, and with it the bean reading, runs on the first
      // show.
      super.show();
   }
}
