/*
 * Pop-up for a command notification showing the device name, the message, the handle time and a
 * button labeled "重发" when the command status is 3 and "确定" otherwise. show starts a ten-second
 * timer that dismisses the dialog. dismiss cancels the timer, clears a shared flag in Constants,
 * and, if the application has queued messages, asks it to display the first one and then clears
 * the queue. Each click handler ends by calling dismiss, so every one of them goes through that
 * queue handling.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;
import com.sylafen.xzyj.ui.equipment.activity.MessageNotifyActivity;

import java.util.Arrays;
import java.util.Objects;

/**
 * @ClassName: InstructionsDialog
 * @Description: 指令消息通知Dialog
 */
public class InstructionsDialog extends Dialog {
    /**
     * Auto-close timer, created anew on each show.
     */
    private CountDownTimer timer;
    private TextView tv_device_name, textView, tv_time, tv_more;
    private ImageView iv_dismiss;
    private ViewGroup ll_root;
    private ViewGroup ll_con;
    private Button btn_dialog_ok;
    /**
     * Used to start activities from the click handlers.
     */
    Context context;

    //确定按钮回调接口
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Notification being shown; its command status decides the button label and whether OK posts a
     * resend event.
     */
    private NotifyMessageBean.ListBean listBean;
    /**
     * When true, the "more" link is shown, opening the message list.
     */
    boolean haveMore;

    public InstructionsDialog(Context context, NotifyMessageBean.ListBean listBean, boolean haveMore) {
        super(context, R.style.dialog);
        this.context = context;
        this.listBean = listBean;
        this.haveMore = haveMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除WINDOW的ContentView的TitleBar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_instructions_message);
        initView();
        initData();

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
            // The window is stretched to full screen in both directions; taps on ll_root dismiss
            // it.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        setCanceledOnTouchOutside(true);

    }

    @Override
    public void dismiss() {
        // timer is still null if dismiss runs before show was ever called.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
        // The shared flag is reset on every dismiss, whether it came from the timer, a tap or a
        // button.
        Constants.instructionsDialogIsShow = false;

        // 如果有通知，继续显示下一条
        if (MyApplication.getInstance().msgList != null && MyApplication.getInstance().msgList.size() > 0) {
            // 判断是否是最后一个，是的话使用其自身的haveMore
            if (MyApplication.getInstance().msgList.size() == 1) {
                // 刷新显示下一条
                MyApplication.getInstance().mainDisplayMessage(Arrays.asList(MyApplication.getInstance().msgList.get(0).getListBean()), MyApplication.getInstance().msgList.get(0).isHaveMore());
            } else {
                // 刷新显示下一条
                MyApplication.getInstance().mainDisplayMessage(Arrays.asList(MyApplication.getInstance().msgList.get(0).getListBean()), true);
            }
            // Only the first queued message is shown and the rest are dropped. With two or more
            // entries queued, haveMore is forced to true so the next dialog offers the message
            // list; a single entry keeps its own flag.
            MyApplication.getInstance().msgList.clear();
        }
    }


    @Override
    public void show() {
        super.show();
        // 10000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish after ten
        // seconds has any effect.
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips dismiss if the dialog is no longer showing when the time runs out.
                if (InstructionsDialog.this.isShowing()) {
                    dismiss();
                }
            }
        };

        timer.start();
    }

    private void initView() {
        ll_root = findViewById(R.id.ll_root);
        ll_con = findViewById(R.id.ll_con);
        iv_dismiss = findViewById(R.id.iv_dismiss);
        tv_device_name = findViewById(R.id.tv_device_name);
        textView = findViewById(R.id.tv_dialog_message);
        tv_time = findViewById(R.id.tv_time);
        btn_dialog_ok = findViewById(R.id.btn_dialog_ok);
        tv_more = findViewById(R.id.tv_more);

        tv_device_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EquipmentSurveyActivity.class);
                // Opens the device's detail screen, keyed by its device id, and then closes.
                intent.putExtra(Constants.DEVICEID, listBean.getDeviceId());
                context.startActivity(intent);
                dismiss();
            }
        });

        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For status 3, a CommonEvent with code 8004 and the command id is posted on RxBus
                // before closing; any other status only closes.
                if (3 == listBean.getCommandStatus()) {
                    RxBus.getDefault().post(new CommonEvent(8004, listBean.getCommandId()));
                }
                dismiss();
            }
        });

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(context).startActivity(new Intent(context, MessageNotifyActivity.class));
                dismiss();
            }
        });

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {

        try {
            String time = listBean.getHandleTime();
            // The split is on single spaces: a value with exactly one space, like "A B", shows
            // only "B", and a value with no space or several spaces is shown whole.
            String[] time_ = time.split(" ");
            if (time_.length == 2) {
                tv_time.setText(time_[1]);
            } else {
                tv_time.setText(time);
            }

            tv_device_name.setText("【" + listBean.getDeviceName() + "】");
            textView.setText(listBean.getMsg());

            if (3 == listBean.getCommandStatus()) {
                btn_dialog_ok.setText("重发");
            } else {
                btn_dialog_ok.setText("确定");
            }

            //判断是否是多个指令
            tv_more.setVisibility(haveMore ? View.VISIBLE : View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //弹窗接口
    public interface OnButtonClickListener {
        void onOkClick();
    }
}
