/*
 * Builds and runs a dialog for changing one capability setting of a device, chosen by the bean's
 * perform code. onCreate calls initView, which finds the views, hides every optional row and wires
 * the buttons; it then calls initData, which shows and configures only the rows that code needs
 * and fills them from the bean. On OK the same code picks a validation branch that turns the row
 * values into a command type and a parameter string and hands both to the registered
 * OnButtonClickListener. MyTextWatcher is attached to numeric rows to cap typed values at an upper
 * bound and to optionally reject a lone zero. A perform code matching no case leaves every
 * optional row hidden and sends empty strings on OK.
 */
package com.sylafen.xzyj.ui.equipment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCapabilityBean;
import com.sylafen.xzyj.util.DecimalDigitsInputFilter;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.ToastUtils;
import com.sylafen.xzyj.widget.GroupTextView;
import com.sylafen.xzyj.widget.LSwitch;

/**
 * 设备能力弹框
 */

public class DeviceCapabilityDialog extends Dialog {

    Activity activity;

    private ImageView img_icon;
    private LinearLayout ll_content;
    private TextView tv_name;
    private LinearLayout ll_capability_img_button;//校准按钮

    private LinearLayout ll_switch;
    private TextView tv_switch_title;
    private LSwitch lswitch;//监测开关

    private LinearLayout ll_tip;//提示， 非法接入使用到

    private GroupTextView gtv_one;//数据一
    private GroupTextView gtv_two;//数据二
    private GroupTextView gtv_three;//数据三
    private GroupTextView gtv_four;//数据四

    /**
     * Read in initData and again on every OK click; its perform code decides which rows are shown
     * and which command is built, so it must be non-null before the dialog is shown.
     */
    DeviceCapabilityBean deviceCapabilityBean;

    int type;


    /**
     * Can be set before or after show, since the click handlers read the field at click time;
     * until it is set, OK and calibration clicks do nothing.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Callback through which the dialog hands the user's edits to its owner; the dialog itself
     * sends nothing.
     */
    public interface OnButtonClickListener {
        /**
         * commandType names the device command, such as TEMP_THRESHOLD style settings; postParam
         * is either JSON text or a bare string, depending on the capability.
         */
        void onOkClick(String commandType, String postParam);

        /**
         * Fired only from the calibration button, which is visible only for the gyro capability,
         * always with the argument GYRO_ADJ.
         */
        void calibration(String type);
    }

    private OnButtonClickListener onButtonClickListener; // 按钮点击事件接口

    /**
     * Only stores its arguments; the views do not exist until onCreate, so nothing here may touch
     * them.
     */
    public DeviceCapabilityDialog(Activity context, DeviceCapabilityBean deviceCapabilityBean, int type) {
        super(context, R.style.dialog_device);
        this.activity = context;
        this.deviceCapabilityBean = deviceCapabilityBean;
        this.type = type;
    }

    /**
     * Order matters: the window feature must be requested before setContentView, and initView must
     * run before initData because initData reads the view fields it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android rejects a feature request once content has been added, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_device_capability);
        // initView hides every optional row first, so initData only has to make visible the rows
        // the current capability uses.
        initView();
        initData();

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 90% of the display width truncated to an int, for example 1080 px gives
            // 972 px; the height keeps whatever the window already had.
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);//窗口占屏幕宽度0.9
            window.setAttributes(params);
        }

        // Touching outside cancels the dialog without calling the listener, just like the cancel
        // button.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Looks up every view, hides all optional rows and wires the calibration, cancel and OK
     * buttons; the OK handler reads the views and bean each time it is clicked rather than caching
     * values.
     */
    private void initView() {
        img_icon = (ImageView) findViewById(R.id.img_icon);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ll_capability_img_button = (LinearLayout) findViewById(R.id.ll_capability_img_button);

        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        tv_switch_title = (TextView) findViewById(R.id.tv_switch_title);
        lswitch = (LSwitch) findViewById(R.id.lswitch);

        ll_tip = (LinearLayout) findViewById(R.id.ll_tip);

        gtv_one = (GroupTextView) findViewById(R.id.gtv_one);
        gtv_two = (GroupTextView) findViewById(R.id.gtv_two);
        gtv_three = (GroupTextView) findViewById(R.id.gtv_three);
        gtv_four = (GroupTextView) findViewById(R.id.gtv_four);

        // Every capability starts from this all-hidden state, so an unknown perform code shows
        // only the icon, title and buttons.
        ll_capability_img_button.setVisibility(View.GONE);
        ll_switch.setVisibility(View.GONE);
        ll_tip.setVisibility(View.GONE);
        gtv_one.setVisibility(View.GONE);
        gtv_two.setVisibility(View.GONE);
        gtv_three.setVisibility(View.GONE);
        gtv_four.setVisibility(View.GONE);

        Button btn_dialog_ok = (Button) findViewById(R.id.btn_dialog_ok);
        Button btn_dialog_no = (Button) findViewById(R.id.btn_dialog_no);

        // The listener is null-checked at click time, so a click before setOnButtonClickListener
        // is ignored.
        ll_capability_img_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 校准按钮的业务处理
                if (onButtonClickListener != null) {
                    onButtonClickListener.calibration("GYRO_ADJ");
                }
            }
        });


        // Only dismisses; no listener callback is made on cancel.
        btn_dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DeviceCapabilityDialog.this.dismiss();
            }
        });

        // Each case validates its rows in order and returns at the first problem after showing a
        // toast, so the listener is called only when every check of that case passes.
        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 确定按钮的业务处理
                String commandType = "";
                // A perform code with no matching case skips the switch and these empty strings
                // are still passed to the listener.
                String postParam = "";
                try {
                    // A null perform code makes the string switch throw NullPointerException,
                    // which the catch below swallows, so no command is sent.
                    switch (deviceCapabilityBean.getPerformCode()) {
                        case "CAPABILITY_OUTSIDE_TEMP":
                            String oneString = gtv_one.getValue();
                            String twoString = gtv_two.getValue();
                            if (TextUtils.isEmpty(oneString)) {
                                ToastUtils.show("请输入高温告警门限阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(twoString)) {
                                ToastUtils.show("请输入低温告警门限阈值");
                                return;
                            }
                            // Both values must be at least -128; for example "-130" is rejected
                            // here, while "-" alone throws NumberFormatException and gets the
                            // generic numeric toast instead.
                            if (Double.parseDouble(oneString.toString()) < -128 ||
                                    Double.parseDouble(twoString.toString()) < -128) {
                                ToastUtils.show("温度阈值不能低于-128℃");
                                return;
                            }
                            // Values are put as the raw entered strings, so the JSON carries them
                            // as strings, for example HIGHTEMP_THRESHOLD "60" and
                            // LOWTEMP_THRESHOLD "-20".
                            commandType = "TEMP_THRLD_SET";
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("HIGHTEMP_THRESHOLD", oneString);
                            jsonObject.put("LOWTEMP_THRESHOLD", twoString);
                            postParam = JSON.toJSONString(jsonObject);
                            break;
                        case "CAPABILITY_VOLTAGE":
                            String oneString1 = gtv_one.getValue();
                            String twoString2 = gtv_two.getValue();
                            if (TextUtils.isEmpty(oneString1)) {
                                ToastUtils.show("请输入过压告警门限阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(twoString2)) {
                                ToastUtils.show("请输入欠压告警门限阈值");
                                return;
                            }
                            // Unlike temperature, both voltages have a floor of 50, so "45" in
                            // either row blocks the command.
                            if (Double.parseDouble(oneString1.toString()) < 50 ||
                                    Double.parseDouble(twoString2.toString()) < 50) {
                                ToastUtils.show("电压阈值不能低于50V");
                                return;
                            }
                            commandType = "VOLT_THRLD_SET";
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("HIGHVOLTAGE_THRESHOLD", oneString1);
                            jsonObject1.put("LOWVOLTAGE_THRESHOLD", twoString2);
                            postParam = JSON.toJSONString(jsonObject1);
                            break;
                        // Tilt rows are only checked for being non-empty here; their upper limit
                        // of 360 is enforced while typing by MyTextWatcher.
                        case "CAPABILITY_GYRO":
                            String oneString2 = gtv_one.getValue();
                            String twoString3 = gtv_two.getValue();
                            String threeString3 = gtv_three.getValue();
                            String fourString3 = gtv_four.getValue();
                            if (TextUtils.isEmpty(oneString2)) {
                                ToastUtils.show("请输入前倾告警门限阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(twoString3)) {
                                ToastUtils.show("请输入后倾告警门限阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(threeString3)) {
                                ToastUtils.show("请输入左倾告警门限阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(fourString3)) {
                                ToastUtils.show("请输入右倾告警门限阈值");
                                return;
                            }
                            commandType = "GYRO_SET";
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("LEAN_THRESHOLD_FRONT", oneString2);
                            jsonObject2.put("LEAN_THRESHOLD_BACK", twoString3);
                            jsonObject2.put("LEAN_THRESHOLD_LEFT", threeString3);
                            jsonObject2.put("LEAN_THRESHOLD_RIGHT", fourString3);
                            postParam = JSON.toJSONString(jsonObject2);
                            break;
                        case "CAPABILITY_OFFLINE":
                            String oneString3 = gtv_one.getValue();
                            String twoString4 = gtv_two.getValue();
                            String threeString4 = gtv_three.getValue();
                            String fourString4 = gtv_four.getValue();
                            // Row checks run only while the monitoring switch is on; with it off,
                            // any row content is accepted and ignored.
                            if (lswitch.isChecked()) {
                                if (TextUtils.isEmpty(oneString3)) {
                                    ToastUtils.show("请输入网络丢包告警门限阈值");
                                    return;
                                }
                                if (TextUtils.isEmpty(twoString4)) {
                                    ToastUtils.show("请输入网络延时告警门限阈值");
                                    return;
                                }
                                if (TextUtils.isEmpty(threeString4)) {
                                    ToastUtils.show("网络检测间隔时间");
                                    return;
                                }
                                if (TextUtils.isEmpty(fourString4)) {
                                    ToastUtils.show("请输入IP地址");
                                    return;
                                }
                                // The address must pass the shared SystemUtil IP check even though
                                // the key listener already limits the row to digits and dots,
                                // since strings like "1..2" still pass the key listener.
                                if (!SystemUtil.getInstance().isIP(fourString4)) {
                                    ToastUtils.show("IP地址格式错误！");
                                    return;
                                }
                            }
                            commandType = "OFF_NETWORK_DECT_SET";
                            JSONObject jsonObject3 = new JSONObject();
                            // ENABLE is always sent; the four detection keys are added only when
                            // the switch is on, so a disabled request holds just ENABLE "0".
                            jsonObject3.put("ENABLE", lswitch.isChecked()?"1":"0");
                            if (lswitch.isChecked()) {
                                jsonObject3.put("LOSS_THRD", oneString3);
                                jsonObject3.put("DECT_TIME", twoString4);
                                jsonObject3.put("ALARM_DELAY", threeString4);
                                jsonObject3.put("IP", fourString4);
                            }
                            postParam = JSON.toJSONString(jsonObject3);
                            break;
                        case "CAPABILITY_OPEN_DOOR_SNAP":
                            String oneString4 = gtv_one.getValue();
                            if (TextUtils.isEmpty(oneString4)) {
                                ToastUtils.show("请输入IP地址");
                                return;
                            }
                            if (!SystemUtil.getInstance().isIP(oneString4)) {
                                ToastUtils.show("IP地址格式错误！");
                                return;
                            }
                            commandType = "SNAP_SET";
                            JSONObject jsonObject4 = new JSONObject();
                            // Front and back door snapshots share the SNAP_SET command and differ
                            // only in DIR, "0" here and "1" in the back door case.
                            jsonObject4.put("DIR", "0");
                            jsonObject4.put("IP", oneString4);
                            postParam = JSON.toJSONString(jsonObject4);
                            break;
                        case "CAPABILITY_BACK_DOOR_SNAP":
                            String oneString5 = gtv_one.getValue();
                            if (TextUtils.isEmpty(oneString5)) {
                                ToastUtils.show("请输入IP地址");
                                return;
                            }
                            if (!SystemUtil.getInstance().isIP(oneString5)) {
                                ToastUtils.show("IP地址格式错误！");
                                return;
                            }
                            commandType = "SNAP_SET";
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("DIR", "1");
                            jsonObject5.put("IP", oneString5);
                            postParam = JSON.toJSONString(jsonObject5);
                            break;
                        case "CAPABILITY_ILLEGAL_ACCESS":
                            boolean ischecked11 = lswitch.isChecked();
                            commandType = "ILLEGAL_ACCESS_SET";
                            // postParam here is a bare string, not JSON: "0" when the switch is
                            // on, the same encoding initData uses when it turns the switch on for
                            // a stored status of "0".
                            postParam = ischecked11 ? "0" : "1";
                            break;
                        case "CAPABILITY_AUTO_RECLOSING":
                            String oneString6 = gtv_one.getValue();
                            String twoString7 = gtv_two.getValue();
                            String threeString7 = gtv_three.getValue();
                            String fourString7 = gtv_four.getValue();
                            if (TextUtils.isEmpty(oneString6)) {
                                ToastUtils.show("请输入过流开闸阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(twoString7)) {
                                ToastUtils.show("请输入过压开闸阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(threeString7)) {
                                ToastUtils.show("请输入欠压开闸阈值");
                                return;
                            }
                            if (TextUtils.isEmpty(fourString7)) {
                                ToastUtils.show("请输入漏电流开闸阈值");
                                return;
                            }
                            // Only the two voltage rows have a floor of 50; the current and
                            // leakage rows are checked just for being non-empty, with their 500
                            // cap applied while typing.
                            if (Double.parseDouble(twoString7.toString()) < 50) {
                                ToastUtils.show("电压阈值不能低于50V");
                                return;
                            }
                            if (Double.parseDouble(threeString7.toString()) < 50) {
                                ToastUtils.show("电压阈值不能低于50V");
                                return;
                            }
                            commandType = "AUTOSWITCH_SET";
                            JSONObject jsonObject7 = new JSONObject();
                            jsonObject7.put("SW_SET_OVERCURRENT", oneString6);
                            jsonObject7.put("SW_SET_OVERVOLTAGE", twoString7);
                            jsonObject7.put("SW_SET_UNDERVOLTAGE", threeString7);
                            jsonObject7.put("SW_SET_LEAK_ELEC", fourString7);
                            postParam = JSON.toJSONString(jsonObject7);
                            break;
                        case "CAPABILITY_AMMETER":
                            String oneString9 = gtv_one.getValue();
                            if (TextUtils.isEmpty(oneString9)) {
                                ToastUtils.show("请输入端口");
                                return;
                            }
                            commandType = "AMMETER_SET";
                            // The port is sent as a bare string, not wrapped in JSON.
                            postParam = oneString9;
                            break;
                    }

                    // The dialog stays open after this call; closing it is left to the listener or
                    // the user.
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onOkClick(commandType, postParam);
                    }
                } catch (NullPointerException e) {
                    // Covers a null bean, perform code or view; the click then ends without a
                    // toast or callback.
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    // Raised by the Double.parseDouble checks, for example when a row holds only
                    // "-" or ".", and shows a generic request for a valid number.
                    ToastUtils.show("请输入正确的数值");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For the bean's perform code this sets the icon and title, reveals the rows and switch that
     * capability uses, applies per-row labels, units, input limits and range watchers, and loads
     * stored values from the bean where one exists.
     */
    private void initData() {
        try {
            // A null bean or perform code throws here and is caught, leaving every optional row
            // hidden as initView left it.
            switch (deviceCapabilityBean.getPerformCode()) {
                case "CAPABILITY_OUTSIDE_TEMP":
                    img_icon.setBackgroundResource(R.drawable.ic_thermometer);
                    // The thermometer icon is given a fixed 10 by 20 dp size.
                    img_icon.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(10), ConvertUtils.dp2px(20)));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(ConvertUtils.dp2px(32), ConvertUtils.dp2px(15), ConvertUtils.dp2px(18), 0);//4个数值分别为左上右下
                    // The content block is given new params that place it below the view with id
                    // ll_top, replacing its layout params from the layout file.
                    lp.addRule(RelativeLayout.BELOW, R.id.ll_top);
                    ll_content.setLayoutParams(lp);
                    tv_name.setText(R.string.thermometer_text);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(100);
                    gtv_one.setkey("高温告警门限");
                    gtv_one.setRight("℃");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{
                            new DecimalDigitsInputFilter(1),//小数点后数字
                            new InputFilter.LengthFilter(4)//最大长度
                    });
                    // The key listener admits a minus sign and digits only, so negative
                    // temperatures can be typed; together with the length filter of 4, "-128" is
                    // the longest accepted form.
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance("-1234567890"));
                    gtv_one.setValue(deviceCapabilityBean.getHIGHTEMP_THRESHOLD());
                    // Caps the value at 128 while typing, for example "300" becomes "128" with a
                    // toast; canZero false clears a lone "0", so zero degrees cannot stay in the
                    // row.
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), -128, 128, false));
                    gtv_two.setVisibility(View.VISIBLE);
                    gtv_two.setLeftWidth(100);
                    gtv_two.setkey("低温告警门限");
                    gtv_two.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_two.getEditText().setFilters(new InputFilter[]{
                            new DecimalDigitsInputFilter(1),//小数点后数字
                            new InputFilter.LengthFilter(4)//最大长度
                    });
                    gtv_two.getEditText().setKeyListener(DigitsKeyListener.getInstance("-1234567890"));
                    gtv_two.getEditText().addTextChangedListener(new MyTextWatcher(gtv_two.getEditText(), -128, 128, false));
                    gtv_two.setValue(deviceCapabilityBean.getLOWTEMP_THRESHOLD());
                    gtv_two.setRight("℃");
                    break;
                case "CAPABILITY_VOLTAGE":
                    img_icon.setBackgroundResource(R.drawable.ic_voltage);
                    tv_name.setText(R.string.voltage_text);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(100);
                    gtv_one.setkey("过压告警门限");
                    gtv_one.setRight("V");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
                    // A dot is admitted here so voltages like "220.5" can be typed.
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    gtv_one.setValue(deviceCapabilityBean.getHIGHVOLTAGE_THRESHOLD());
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), 50, 500, false));
                    gtv_two.setVisibility(View.VISIBLE);
                    gtv_two.setLeftWidth(100);
                    gtv_two.setkey("欠压告警门限");
                    gtv_two.setRight("V");
                    gtv_two.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
                    gtv_two.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    gtv_two.setValue(deviceCapabilityBean.getLOWVOLTAGE_THRESHOLD());
                    gtv_two.getEditText().addTextChangedListener(new MyTextWatcher(gtv_two.getEditText(), 50, 500, false));
                    break;
                case "CAPABILITY_GYRO":
                    img_icon.setBackgroundResource(R.drawable.ic_tilt);
                    tv_name.setText(R.string.tilt_text);
                    // Only the gyro capability shows the calibration button, whose click sends
                    // calibration("GYRO_ADJ").
                    ll_capability_img_button.setVisibility(View.VISIBLE);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(100);
                    gtv_one.setkey("前倾告警门限");
                    gtv_one.setRight("°");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许输入数字
                    gtv_one.setValue(deviceCapabilityBean.getLEAN_THRESHOLD_FRONT());
                    // canZero true lets a tilt threshold of 0 stay; values above 360 are capped to
                    // 360 while typing.
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), 0, 360, true));
                    gtv_two.setVisibility(View.VISIBLE);
                    gtv_two.setLeftWidth(100);
                    gtv_two.setkey("后倾告警门限");
                    gtv_two.setRight("°");
                    gtv_two.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_two.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_two.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许输入数字
                    gtv_two.setValue(deviceCapabilityBean.getLEAN_THRESHOLD_BACK());
                    gtv_two.getEditText().addTextChangedListener(new MyTextWatcher(gtv_two.getEditText(), 0, 360, true));
                    gtv_three.setVisibility(View.VISIBLE);
                    gtv_three.setLeftWidth(100);
                    gtv_three.setkey("左倾告警门限");
                    gtv_three.setRight("°");
                    gtv_three.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_three.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_three.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许输入数字
                    gtv_three.setValue(deviceCapabilityBean.getLEAN_THRESHOLD_LEFT());
                    gtv_three.getEditText().addTextChangedListener(new MyTextWatcher(gtv_three.getEditText(), 0, 360, true));
                    gtv_four.setVisibility(View.VISIBLE);
                    gtv_four.setLeftWidth(100);
                    gtv_four.setkey("右倾告警门限");
                    gtv_four.setRight("°");
                    gtv_four.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_four.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_four.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许输入数字
                    gtv_four.setValue(deviceCapabilityBean.getLEAN_THRESHOLD_RIGHT());
                    gtv_four.getEditText().addTextChangedListener(new MyTextWatcher(gtv_four.getEditText(), 0, 360, true));
                    break;
                case "CAPABILITY_OFFLINE":
                    img_icon.setBackgroundResource(R.drawable.ic_no_wifi);
                    tv_name.setText(R.string.no_wifi_text);
                    // The switch row is shown, but its checked state is not loaded from the bean
                    // for this capability.
                    ll_switch.setVisibility(View.VISIBLE);
                    tv_switch_title.setText("脱网监测");
                    tv_switch_title.setWidth(ConvertUtils.dp2px(120));
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(130);
                    gtv_one.setRightWidth(32);//右侧字体宽度
                    gtv_one.setkey("网络丢包告警门限");
                    gtv_one.setRight("%");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    // Loss is capped at 100, delay at 2000 and interval at 60, with a lone "0"
                    // cleared in each because canZero is false.
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), 1, 100, false));
                    gtv_two.setVisibility(View.VISIBLE);
                    gtv_two.setLeftWidth(130);
                    gtv_two.setkey("网络延时告警门限");
                    gtv_two.setRight("毫秒");
                    gtv_two.setRightWidth(32);//右侧字体宽度
                    gtv_two.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_two.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(4)//最大长度
                    });
                    gtv_two.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    gtv_two.getEditText().addTextChangedListener(new MyTextWatcher(gtv_two.getEditText(), 1, 2000, false));
                    gtv_three.setVisibility(View.VISIBLE);
                    gtv_three.setLeftWidth(130);
                    gtv_three.setkey("网络检测间隔时间");
                    gtv_three.setRight("分钟");
                    gtv_three.setRightWidth(32);//右侧字体宽度
                    gtv_three.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_three.getEditText().setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(3)//最大长度
                    });
                    gtv_three.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    gtv_three.getEditText().addTextChangedListener(new MyTextWatcher(gtv_three.getEditText(), 1, 60, false));
                    gtv_four.setVisibility(View.VISIBLE);
                    gtv_four.setLeftWidth(130);
                    gtv_four.setkey("IP地址");
                    gtv_four.setRightWidth(32);//右侧字体宽度
                    gtv_four.setRight(" ");
                    gtv_four.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Digits and dots only; the full address format is checked on OK with the IP
                    // check.
                    gtv_four.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));
                    break;
                case "CAPABILITY_OPEN_DOOR_SNAP":
                    img_icon.setBackgroundResource(R.drawable.ic_open_snap);
                    tv_name.setText(R.string.open_snap_text);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(130);
                    gtv_one.setkey("开门抓拍摄像机IP");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));
                    break;
                case "CAPABILITY_BACK_DOOR_SNAP":
                    img_icon.setBackgroundResource(R.drawable.ic_back_door_snap);
                    tv_name.setText(R.string.back_door_snap_text);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(130);
                    gtv_one.setkey("后门抓拍摄像机IP");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));
                    break;
                case "CAPABILITY_ILLEGAL_ACCESS":
                    img_icon.setBackgroundResource(R.drawable.ic_illegal_acc);
                    tv_name.setText(R.string.illegal_acc_text);
                    ll_switch.setVisibility(View.VISIBLE);
                    tv_switch_title.setText("非法接入监测");
                    // The switch is on exactly when the stored status equals "0"; a null or other
                    // status leaves it off.
                    lswitch.setChecked("0".equals(deviceCapabilityBean.getDEV_ILLEGAL_ACCESS_STATUS()) ? true : false);
                    tv_switch_title.setWidth(ConvertUtils.dp2px(130));
                    ll_tip.setVisibility(View.VISIBLE);
                    break;
                case "CAPABILITY_AUTO_RECLOSING":
                    img_icon.setBackgroundResource(R.drawable.ic_closing);
                    tv_name.setText(R.string.closing_text);
                    // The switch row stays hidden for this capability, so the title text set next
                    // is not visible.
                    ll_switch.setVisibility(View.GONE);
                    tv_switch_title.setText("自动重合闸监测");
                    tv_switch_title.setWidth(ConvertUtils.dp2px(110));
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(100);
                    gtv_one.setkey("过流开闸");
                    gtv_one.setRight("A");
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
                    gtv_one.setValue(deviceCapabilityBean.getSW_SET_OVERCURRENT());
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    // Current and leakage rows accept 0 (canZero true) and cap at 500, while the
                    // two voltage rows below cap at 500 and clear a lone "0".
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), 0, 500, true));
                    gtv_two.setVisibility(View.VISIBLE);
                    gtv_two.setLeftWidth(100);
                    gtv_two.setkey("过压开闸");
                    gtv_two.setRight("V");
                    gtv_two.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_two.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});//小数点后数字
                    gtv_two.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    gtv_two.setValue(deviceCapabilityBean.getSW_SET_OVERVOLTAGE());
                    gtv_two.getEditText().addTextChangedListener(new MyTextWatcher(gtv_two.getEditText(), 50, 500, false));
                    gtv_three.setVisibility(View.VISIBLE);
                    gtv_three.setLeftWidth(100);
                    gtv_three.setkey("欠压开闸");
                    gtv_three.setRight("V");
                    gtv_three.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_three.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});//小数点后数字
                    gtv_three.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    gtv_three.setValue(deviceCapabilityBean.getSW_SET_UNDERVOLTAGE());
                    gtv_three.getEditText().addTextChangedListener(new MyTextWatcher(gtv_three.getEditText(), 50, 500, false));
                    gtv_four.setVisibility(View.VISIBLE);
                    gtv_four.setLeftWidth(100);
                    gtv_four.setkey("漏电流开闸");
                    gtv_four.setRight("mA");
                    gtv_four.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_four.getEditText().setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});//小数点后数字
                    gtv_four.getEditText().setKeyListener(DigitsKeyListener.getInstance(".1234567890"));//允许输入点和数字
                    gtv_four.setValue(deviceCapabilityBean.getSW_SET_LEAK_ELEC());
                    gtv_four.getEditText().addTextChangedListener(new MyTextWatcher(gtv_four.getEditText(), 0, 500, true));
                    break;
                case "CAPABILITY_AMMETER":
                    img_icon.setBackgroundResource(R.drawable.ic_electricity_meter);
                    tv_name.setText(R.string.electricity_meter_text);
                    gtv_one.setVisibility(View.VISIBLE);
                    gtv_one.setLeftWidth(40);
                    gtv_one.setkey("端口");
                    gtv_one.setValue(deviceCapabilityBean.getAMM_PORT());
                    gtv_one.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                    gtv_one.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    gtv_one.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    // Port values accept 0 and are capped at 255, with at most 3 digits from the
                    // length filter.
                    gtv_one.getEditText().addTextChangedListener(new MyTextWatcher(gtv_one.getEditText(), 0, 255, true));
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches to one EditText and reacts to each edit: it may clear a lone zero and replaces any
     * value above the upper bound with the bound plus a toast; it does not raise values below the
     * lower bound after the edit.
     */
    public static class MyTextWatcher implements TextWatcher {

        EditText edt;
        /**
         * Inclusive bounds of the allowed range; a value of -1 in either one turns off range
         * handling in afterTextChanged.
         */
        int numSmall, numBig;
        /**
         * When false, a text of exactly "0" is cleared as soon as it is typed.
         */
        boolean canZero;

        public MyTextWatcher(EditText edt, int numSmall, int numBig, boolean canZero) {
            this.edt = edt;
            this.numSmall = numSmall;
            this.numBig = numBig;
            this.canZero = canZero;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        //s：输入框中变化后的字符串
        //start：输入字符的开始位置
        //before：被替换的原字符个数
        //count：输入字符的个数
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (start > 1 && numSmall != -1 && numBig != -1) {
                //只能输入的数值范围制定
                Double num;
                try {
                    num = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (num > numBig) {
                    s = String.valueOf(numBig);
                } else if (num < numSmall) {
                    s = String.valueOf(numSmall);
                }
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the exact one-character text "0" is cleared; "0.5" or "05" are left alone.
            if (!canZero) {
                String text = s.toString();
                if (s.toString().length() == 1 && text.equals("0")) {
                    // Changing the Editable inside afterTextChanged triggers this method again; on
                    // that pass the text is empty, fails to parse and is treated as 0.0, which is
                    // not above the bound, so nothing more happens.
                    s.clear();
                }
            }

            // Reached with empty text too; the parse below then fails and the value counts as 0.0.
            if (s == null || s.equals("") || numSmall == -1 || numBig == -1)
                return;

            Double num = 0.0;
            try {
                num = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                // Unparseable text such as "-" or "." is treated as 0.0, so it is never capped and
                // stays in the field.
                num = 0.0;
            }
            // Example with range 50 to 500: typing "600" clears the text, appends "500" and shows
            // the toast; the re-entered call sees 500, which is not greater than 500, so the
            // change settles.
            if (num > numBig) {
                s.clear();
                s.append("" + numBig);
                ToastUtils.show("不能大于" + numBig);
            }
        }
    }
}
