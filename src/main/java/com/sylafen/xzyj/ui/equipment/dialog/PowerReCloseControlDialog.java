/*
 * Shows an on/off control for one monitored device, with a checkbox, OK and Cancel buttons and a
 * separate reboot button. The constructor takes the device bean and a status string.
 * initViewAndData, called from onCreate after the content view is set, picks the title and
 * checkbox style from the bean's type and starts the checkbox checked when the status is "0". OK
 * reports the checkbox state to the listener without dismissing, reboot reports only the clicked
 * view, and Cancel dismisses.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeBean;

public class PowerReCloseControlDialog extends Dialog {
    private Context mContext;
    /* 接收传来的监测设备对象 */
    private EquipTreeBean equipTreeBean;
    private String deviceStatus;
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public PowerReCloseControlDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PowerReCloseControlDialog(Context context, EquipTreeBean equipTreeBean, String deviceStatus) {
        super(context, R.style.dialog_device);
        mContext = context;
        this.equipTreeBean = equipTreeBean;
        this.deviceStatus = deviceStatus;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_power_reclose_control);
        setCanceledOnTouchOutside(false);
        initViewAndData();
    }

    private void initViewAndData() {
        CheckBox cb_re_close = findViewById(R.id.cb_device_re_close);
        TextView tv_title_name = findViewById(R.id.tv_device_reboot_control_name);
        // Type 3 gets a fixed title and its own checkbox drawable. Any other type, or a null bean,
        // gets the device name followed by a fixed suffix and the other drawable; the name part is
        // empty when the bean is null.
        if (null != equipTreeBean && 3 == equipTreeBean.getType()) {
            tv_title_name.setText("远程重合闸控制");
            cb_re_close.setButtonDrawable(R.drawable.selector_power_reclose_bg);//设置CheckBox样式

            // Checked only for the exact status "0"; null or any other value leaves it unchecked.
            cb_re_close.setChecked("0".equals(deviceStatus));
        } else {
            String title = "";
            if (null != equipTreeBean) {
                title = equipTreeBean.getName();
            }
            title += "远程控制";
            tv_title_name.setText(title);
            cb_re_close.setButtonDrawable(R.drawable.selector_power_number_reclose_bg);//设置CheckBox样式

            cb_re_close.setChecked("0".equals(deviceStatus));
        }

        ImageButton ib_reboot = findViewById(R.id.ib_device_re_close_reboot);
        Button cancel = findViewById(R.id.btn_device_re_close_cancel);
        Button ok = findViewById(R.id.btn_device_re_close_ok);


        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Both sides come from the display width: a 1080-pixel-wide screen yields a 972 by 648
            // pixel window after truncation to int.
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
            params.height = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.6);
            window.setAttributes(params);
        }

        cancel.setOnClickListener(v -> {
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                // The user may have toggled the checkbox since it was set, so its state is read at
                // click time rather than taken from deviceStatus.
                onButtonClickListener.onOkButtonClick(v, cb_re_close.isChecked());
            }
        });
        ib_reboot.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onRebootButtonClick(v);
            }
        });
    }


    public interface OnButtonClickListener {
        void onOkButtonClick(View view, boolean isCheck);

        void onRebootButtonClick(View view);
    }
}
