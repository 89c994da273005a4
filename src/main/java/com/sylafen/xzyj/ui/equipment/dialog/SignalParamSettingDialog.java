/*
 * Edits a device's monitoring parameters: a start time, an end time and up to three values for
 * green, yellow and red. initViewAndData, run from onCreate, fills the fields from the bean and
 * shows each colour row only when the bean holds a value for it. It also attaches a
 * TextWatcherFilter with bounds 0 and 100 to each value field. Tapping either time opens a nested
 * SignalParamsTimeSelectDialog through initTimePickerPopupWindow, whose OK writes "HH:mm" back
 * into that text view, and dismissPickerPop closes and releases it. OK hands all five trimmed
 * texts to the listener as strings and does not dismiss.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceSignalCheckParamBean;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.TextWatcherFilter;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;

public class SignalParamSettingDialog extends Dialog {
    private Context mContext;
    /* 接收传来的监测设备对象 */
    private DeviceSignalCheckParamBean signalCheckParam;
    private String deviceName;
    /**
     * Holds the picker dialog that is currently open, or null; a new one is created on each time
     * tap and cleared by dismissPickerPop.
     */
    private SignalParamsTimeSelectDialog timeSelectDialog;
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public SignalParamSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SignalParamSettingDialog(Context context, DeviceSignalCheckParamBean signalCheckParam, String deviceName) {
        super(context, R.style.dialog_device);
        mContext = context;
        this.signalCheckParam = signalCheckParam;
        this.deviceName = deviceName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signal_param_setting);
        setCanceledOnTouchOutside(false);
        initViewAndData();
    }

    private void initViewAndData() {

        TextView tv_signal_title = findViewById(R.id.tv_signal_title);
        tv_signal_title.setText(deviceName + "监测参数");

        findViewById(R.id.ll_check_time);
        TextView tv_start_time = findViewById(R.id.tv_light_param_start_time);
        TextView tv_end_time = findViewById(R.id.tv_light_param_end_time);
        LinearLayout ll_green = findViewById(R.id.ll_light_param_green);
        EditText et_green = findViewById(R.id.et_light_param_green);
        LinearLayout ll_yellow = findViewById(R.id.ll_light_param_yellow);
        EditText et_yellow = findViewById(R.id.et_light_param_yellow);
        LinearLayout ll_red = findViewById(R.id.ll_light_param_red);
        EditText et_red = findViewById(R.id.et_light_param_red);

        // All three colour rows start hidden, so a null bean or a null colour value leaves them
        // out. Their edit texts still exist and are still read on OK.
        ll_green.setVisibility(View.GONE);
        ll_yellow.setVisibility(View.GONE);
        ll_red.setVisibility(View.GONE);
        if (null != signalCheckParam) {

            if (!StringUtils.isEmpty(String.valueOf(signalCheckParam.getStartTime()))) {
                tv_start_time.setText(String.valueOf(signalCheckParam.getStartTime()));
            }
            if (!StringUtils.isEmpty(String.valueOf(signalCheckParam.getEndTime()))) {
                tv_end_time.setText(String.valueOf(signalCheckParam.getEndTime()));
            }
            if (null != signalCheckParam.getGreen()) {
                ll_green.setVisibility(View.VISIBLE);
                et_green.setText(String.valueOf(signalCheckParam.getGreen()));
            }
            if (null != signalCheckParam.getYellow()) {
                ll_yellow.setVisibility(View.VISIBLE);
                et_yellow.setText(String.valueOf(signalCheckParam.getYellow()));
            }
            if (null != signalCheckParam.getRed()) {
                ll_red.setVisibility(View.VISIBLE);
                et_red.setText(String.valueOf(signalCheckParam.getRed()));
            }
        }

        et_green.addTextChangedListener(new TextWatcherFilter(et_green, 0, 100, true));
        et_yellow.addTextChangedListener(new TextWatcherFilter(et_yellow, 0, 100, true));
        et_red.addTextChangedListener(new TextWatcherFilter(et_red, 0, 100, true));

        Button cancel = findViewById(R.id.btn_light_param_cancel);
        Button ok = findViewById(R.id.btn_light_param_ok);


        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Unlike the other dialogs here, the size is not computed from the display: it is full
            // parent width, with a height that follows the content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        tv_start_time.setOnClickListener(v -> {
            int hourItem = 0;
            int minuteItem = 0;
            // The label is read as "HH:mm": "07:05" splits into "07" and "05", giving hour 7 and
            // minute 5. Text without a colon yields one part, so both wheels start at 0.
            String times = tv_start_time.getText().toString().trim();
            String[] time = times.split(":");
            if (time.length > 1) {
                hourItem = Integer.parseInt(time[0]);
                minuteItem = Integer.parseInt(time[1]);
            }
            initTimePickerPopupWindow(tv_start_time, hourItem, minuteItem);
        });
        tv_end_time.setOnClickListener(v -> {
            int hourItem = 0;
            int minuteItem = 0;
            String times = tv_end_time.getText().toString().trim();
            String[] time = times.split(":");
            if (time.length > 1) {
                hourItem = Integer.parseInt(time[0]);
                minuteItem = Integer.parseInt(time[1]);
            }
            initTimePickerPopupWindow(tv_end_time, hourItem, minuteItem);
        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                // Hidden colour fields are passed as well, with whatever text they hold.
                onButtonClickListener.onOkButtonClick(v, tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(),
                        et_green.getText().toString().trim(), et_yellow.getText().toString().trim(), et_red.getText().toString().trim());
            }
        });
    }

    /**
     * Builds and shows a new picker dialog on each call, fills its hour and minute wheels, moves
     * them to the given indexes and wires its two buttons. tvTime is the label that receives the
     * chosen time.
     */
    private void initTimePickerPopupWindow(TextView tvTime, int currentHourItem, int currentMinuteItem) {
        timeSelectDialog = new SignalParamsTimeSelectDialog(mContext, R.style.dialog_device);
        // show() must come first: the picker sets its content view in onCreate, which show()
        // triggers, so looking up views before that would find none.
        timeSelectDialog.show();
        final WheelView picker_hour = timeSelectDialog.findViewById(R.id.wv_picker_hour);
        final WheelView picker_minute = timeSelectDialog.findViewById(R.id.wv_picker_minute);
        final Button btn_cancel = timeSelectDialog.findViewById(R.id.btn_time_piker_cancel);
        final Button btn_ok = timeSelectDialog.findViewById(R.id.btn_time_piker_commit);

        PickerConfig mPickerConfig = new PickerConfig();

        // Wheel text size is 8 sp, converted to pixels for the current display.
        mPickerConfig.mWheelTVSize = SystemUtil.sp2px(mContext, 8);
        mPickerConfig.mWheelTVSelectorColor = mContext.getResources().getColor(R.color.blue_0A84FF);
        mPickerConfig.mWheelTVNormalColor = mContext.getResources().getColor(R.color.grey9);
        mPickerConfig.mHour = "";
        mPickerConfig.mMinute = "";

        // Values run from 0 to 23 formatted with "%02d", so an item's index equals its hour and
        // items read "00" to "23". This is why the parsed hour can be passed straight to
        // setCurrentItem.
        final NumericWheelAdapter mHourAdapter = new NumericWheelAdapter(mContext, 0, 23, "%02d", mPickerConfig.mHour);
        mHourAdapter.setConfig(mPickerConfig);
        picker_hour.setViewAdapter(mHourAdapter);
        picker_hour.setCurrentItem(currentHourItem);//显示当前时间
        // Minutes work the same way, 0 to 59, so index 5 shows "05".
        final NumericWheelAdapter mMinuteAdapter = new NumericWheelAdapter(mContext, 0, 59, "%02d", mPickerConfig.mMinute);
        mMinuteAdapter.setConfig(mPickerConfig);
        picker_minute.setViewAdapter(mMinuteAdapter);
        picker_minute.setCurrentItem(currentMinuteItem);//显示当前时间

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickerPop();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking the formatted item text rather than the index keeps the two-digit form:
                // hour 7 and minute 5 are written as "07:05", which the tap handlers can parse
                // back.
                CharSequence mHour = mHourAdapter.getItemText(picker_hour.getCurrentItem());
                CharSequence mMinute = mMinuteAdapter.getItemText(picker_minute.getCurrentItem());
                tvTime.setText(mHour + ":" + mMinute);
                dismissPickerPop();
            }
        });
    }

    /**
     * Does nothing when no picker exists. Clearing the field lets the next tap build a fresh
     * dialog.
     */
    private void dismissPickerPop() {
        if (timeSelectDialog != null) {
            if (timeSelectDialog.isShowing()) {
                timeSelectDialog.dismiss();
            }
            timeSelectDialog = null;
        }
    }

    public interface OnButtonClickListener {
        /**
         * Times and values arrive as trimmed raw strings; nothing here converts them.
         */
        void onOkButtonClick(View view, String starTime, String endTime, String green, String yellow, String red);
    }
}
