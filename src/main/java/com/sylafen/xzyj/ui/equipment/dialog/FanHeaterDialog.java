/*
 * Configures either a fan (type 1) or a heater (type 2) of a device: its power port, and either a
 * manual on/off state or a temperature threshold. onCreate builds the views, fills them from the
 * capability bean according to type, and sizes the window to 90% of the display width. The mode
 * field (0 manual, 1 temperature control) changes only through manualSelected, which also swaps
 * which input is visible. On OK the inputs are checked and passed to the listener together with
 * the mode; OK does not dismiss the dialog.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCapabilityBean;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.util.DecimalDigitsInputFilter;
import com.sylafen.xzyj.util.ToastUtils;
import com.sylafen.xzyj.widget.LSwitch;

/**
 * @ClassName: FanHeaterDialog
 * @Description: 风扇/加热器设置Dialog
 */
public class FanHeaterDialog extends Dialog {
    private ImageView img_icon, img_temperature_control, img_manual;
    private TextView tv_name, tv_title_left;
    /**
     * gtv_port holds the single-digit power port; et_max_temperature holds the threshold, which is
     * a maximum for a fan and a minimum for a heater.
     */
    private EditText gtv_port, et_max_temperature;
    /**
     * Manual on/off switch, visible only in manual mode.
     */
    private LSwitch lswitch;
    // 模式
    private int mode = 0;
    //确定按钮回调接口
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Source of the port, mode, threshold and on/off values shown when the dialog opens.
     */
    DeviceCapabilityBean deviceCapabilityBean;
    /**
     * 1 selects the fan fields and labels, 2 the heater ones; any other value leaves the
     * type-specific views as the layout defines them.
     */
    int type;
    /**
     * Kept so manualSelected can hide the soft keyboard on each mode change.
     */
    Activity activity;

    public FanHeaterDialog(Activity activity, DeviceCapabilityBean deviceCapabilityBean, int type) {
        super(activity, R.style.dialog_device);
        this.activity = activity;
        this.deviceCapabilityBean = deviceCapabilityBean;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除WINDOW的ContentView的TitleBar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_fan_heater);

        // initView must run before initData, because initData writes into the views that initView
        // looks up, and manualSelected changes their visibility.
        initView();
        initData();

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            double width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9;
            lp.width = (int) width;                        //根据百分比计算弹出框的宽度

            dialogWindow.setAttributes(lp);
        }

        // A touch outside the window closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

    }

    private void initView() {

        img_icon = findViewById(R.id.img_icon);
        tv_name = findViewById(R.id.tv_name);
        tv_title_left = findViewById(R.id.tv_title_left);
        gtv_port = findViewById(R.id.et_right);
        img_manual = findViewById(R.id.img_manual);
        img_temperature_control = findViewById(R.id.img_temperature_control);
        lswitch = findViewById(R.id.lswitch);
        et_max_temperature = findViewById(R.id.et_max_temperature);

        Button btn_dialog_ok = findViewById(R.id.btn_dialog_ok);
        Button btn_dialog_no = findViewById(R.id.btn_dialog_no);

        // The port field accepts only digits and at most one character; the shared watcher is
        // given the bounds 0 and 8.
        gtv_port.setInputType(InputType.TYPE_CLASS_NUMBER);
        gtv_port.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        gtv_port.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        gtv_port.addTextChangedListener(new DeviceCapabilityDialog.MyTextWatcher(gtv_port, 0, 8, false));

        btn_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values the current mode doesn't use stay as empty strings, so the listener gets
                // "" for onOff in temperature mode and for both temperatures in manual mode.
                String onOff = "";
                String minTemperature = "";
                String maxTemperature = "";
                String port = gtv_port.getText().toString();
                String temperature = et_max_temperature.getText().toString();

                // The port is required in both modes.
                if (TextUtils.isEmpty(port)) {
                    ToastUtils.show("请输入端口");
                    return;
                }

                if (mode == 0) {
                    // Manual mode sends "1" when the switch is on and "0" when it is off; the
                    // temperature field is not read.
                    onOff = lswitch.isChecked() ? "1" : "0";
                } else {
                    if (TextUtils.isEmpty(temperature)) {
                        if (type == 1) {
                            ToastUtils.show("请输入最高温度");
                        } else {
                            ToastUtils.show("请输入最低温度");
                        }
                        return;
                    }

                    // Text such as "-" passes the emptiness check but fails parsing, and gets the
                    // same prompt as an empty field.
                    double temperatureValue;
                    try {
                        temperatureValue = Double.parseDouble(temperature);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(type == 1 ? "请输入最高温度" : "请输入最低温度");
                        return;
                    }

                    // Only the lower bound is checked here: -130 is rejected, while -12.5 passes.
                    // The text as typed, not the parsed number, is what gets sent.
                    if (temperatureValue < -128) {
                        ToastUtils.show("温度阈值不能低于-128℃");
                        return;
                    }

                    // The threshold goes into the max slot for a fan and into the min slot for a
                    // heater; the other slot stays empty.
                    if (type == 1) {
                        // 如果设置的是风扇
                        maxTemperature = temperature;
                    } else {
                        minTemperature = temperature;
                    }
                }

                // The dialog stays open after OK, so the listener must dismiss it if needed.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onOkClick(type, port, mode, onOff,
                            maxTemperature, minTemperature);
                }

            }
        });

        img_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualSelected(true);
            }
        });

        img_temperature_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualSelected(false);
            }
        });
    }

    /**
     * Copies the bean's values into the views for the current type. A mode string of "1" selects
     * temperature control; any other value, null included, selects manual. Both the threshold and
     * the switch state are filled in either mode, so switching modes shows the stored values. The
     * threshold input's rules are set after the switch, so they apply to fans and heaters alike.
     */
    private void initData() {

        try {
            switch (type) {
                case 1:
                    img_icon.setBackgroundResource(R.drawable.ic_fan);
                    tv_name.setText(R.string.fan_text);
                    tv_title_left.setText(R.string.fan_title_left_text);
                    gtv_port.setText(deviceCapabilityBean.getFAN_POWER_ID());
                    if ("1".equals(deviceCapabilityBean.getFAN_MODE())) {
                        manualSelected(false);
                        et_max_temperature.setText(deviceCapabilityBean.getFAN_TEMP_THRESHOLD());
                        if ("1".equals(deviceCapabilityBean.getFAN_WORK_STATUS())) {
                            lswitch.setChecked(true);
                        } else {
                            lswitch.setChecked(false);
                        }
                    } else {
                        manualSelected(true);
                        et_max_temperature.setText(deviceCapabilityBean.getFAN_TEMP_THRESHOLD());
                        if ("1".equals(deviceCapabilityBean.getFAN_WORK_STATUS())) {
                            lswitch.setChecked(true);
                        } else {
                            lswitch.setChecked(false);
                        }
                    }
                    break;
                case 2:
                    img_icon.setBackgroundResource(R.drawable.ic_heater);
                    tv_name.setText(R.string.heater_text);
                    tv_title_left.setText(R.string.heater_title_left_text);
                    gtv_port.setText(deviceCapabilityBean.getHEATER_POWER_ID());
                    if ("1".equals(deviceCapabilityBean.getHEATER_MODE())) {
                        manualSelected(false);
                        et_max_temperature.setText(deviceCapabilityBean.getHEATER_TEMP_THRESHOLD());
                        if ("1".equals(deviceCapabilityBean.getHEATER_WORK_STATUS())) {
                            lswitch.setChecked(true);
                        } else {
                            lswitch.setChecked(false);
                        }
                    } else {
                        manualSelected(true);
                        et_max_temperature.setText(deviceCapabilityBean.getHEATER_TEMP_THRESHOLD());
                        if ("1".equals(deviceCapabilityBean.getHEATER_WORK_STATUS())) {
                            lswitch.setChecked(true);
                        } else {
                            lswitch.setChecked(false);
                        }
                    }
                    break;
            }
            et_max_temperature.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_max_temperature.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1), new InputFilter.LengthFilter(4)});
            // Digits and a minus sign are accepted, at most four characters, so "-128" fits; the
            // watcher is given the bounds -128 and 128.
            et_max_temperature.setKeyListener(DigitsKeyListener.getInstance("-1234567890"));
            et_max_temperature.addTextChangedListener(new DeviceCapabilityDialog.MyTextWatcher(et_max_temperature, -128, 128, true));

        } catch (NullPointerException e) {
            e.printStackTrace();

        }

    }

    /**
     * true selects manual mode (0), showing the switch; false selects temperature mode (1),
     * showing the threshold field and its label. In manual mode the label is INVISIBLE rather than
     * GONE, so it still takes up space. Each call also hides the keyboard.
     */
    public void manualSelected(boolean isSelected) {
        mode = isSelected ? 0 : 1;
        img_manual.setBackgroundResource(isSelected ? R.drawable.icon_dialog_item_checked : R.drawable.icon_dialog_item_uncheck);
        CommonUtil.hideInput(activity);
        img_temperature_control.setBackgroundResource(!isSelected ? R.drawable.icon_dialog_item_checked : R.drawable.icon_dialog_item_uncheck);
        lswitch.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        et_max_temperature.setVisibility(!isSelected ? View.VISIBLE : View.GONE);
        tv_title_left.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Receives the type, the port, the mode and whichever of onOff or a temperature applies; the
     * values that don't apply are empty strings.
     */
    public interface OnButtonClickListener {
        void onOkClick(int type, String port, int onOffMode, String onOff,
                       String maxTemperature, String minTemperature);
    }
}
