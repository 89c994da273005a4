/*
 * Hosts a Cordova web view that opens one of a set of server pages, chosen by an integer key,
 * behind a loading dialog. onCreate copies the logged-in user's server address, port and session
 * id into static Constants fields. openWeb then builds the page URL from those fields plus
 * per-page ids that are also read from Constants, so those ids must be set before this activity
 * starts. The dialog closes on whichever comes first: Cordova's onPageFinished message or a
 * "hide_dialog" broadcast. When started with the TODEVICE flag, each resume reloads the page whose
 * key was last saved under "keyTAG" in shared preferences.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.smartview.smart.StatusBarUtil;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.http.NetWorkChangReceiver;
import com.sylafen.xzyj.ui.main.dialog.NvToHLoading;
import com.sylafen.xzyj.util.CommonUtil;

import org.apache.cordova.CordovaActivity;

public class WebActivity extends CordovaActivity {

    /**
     * This is the name of the intent extra that carries the page key; the "-1" here is the extra's
     * name, not a key value.
     */
    public static final String TYPEKEY = "-1";

    /**
     * Page key read from the intent, or -1 when the extra is absent; -1 matches no case in
     * openWeb.
     */
    private int key = -1;
    /**
     * Set from the "TODEVICE" extra; when true, onResume reloads using the key stored under
     * "keyTAG" instead of this one.
     */
    private boolean todevice;
    /**
     * Set only after both receivers are registered, so onDestroy unregisters them only if onCreate
     * reached that point.
     */
    private boolean isRegistered = false;
    private boolean isOnCreate;
    private String h5Url;
    /**
     * Loading dialog; null once dismissed.
     */
    private NvToHLoading newLoading;
    private NetWorkChangReceiver netWorkChangReceiver;
    private IntentFilter filter1;
    private IntentFilter filter2;
    // the page tells it has loaded: hide the loading
    private final BroadcastReceiver hideDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Safe to reach after onPageFinished has already closed the dialog, because
            // dismissDialog checks for null.
            dismissDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cordova);
        // Posts CommonEvent 7001 on the shared RxBus for any subscriber, before the page starts
        // loading.
        RxBus.getDefault().post(new CommonEvent(7001));
        LoginInfo userInfo = MyApplication.getAppComponent().getDataManager().getUserInfo();
        // Every server URL in openWeb reads these three static fields, so they must be assigned
        // before the openWeb(key) call below.
        Constants.NEW_URL = userInfo.getServerIp();
        Constants.NEW_PORT = userInfo.getServerPort();
        Constants.NEW_SID = userInfo.getSessionId();
        LogUtils.i(TAG,"userInfo.getServerIp("+userInfo.getServerIp());

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // The dialog is shown before any URL loads and stays up until onMessage sees
        // onPageFinished or a hide_dialog broadcast arrives.
        showLoading();

        // Listens for Wi-Fi state, network state and connectivity change broadcasts for as long as
        // this activity is alive.
        netWorkChangReceiver = new NetWorkChangReceiver(this);
        filter1 = new IntentFilter();
        filter1.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter1.addAction("android.net.wifi.STATE_CHANGE");
        filter1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, filter1);
        // Any sender can close the loading dialog by broadcasting the "hide_dialog" action, which
        // reaches hideDialogReceiver.
        filter2 = new IntentFilter("hide_dialog");
        registerReceiver(hideDialogReceiver, filter2);
        isRegistered = true;
        // Falls back to -1 when the caller passed no key.
        key = getIntent().getIntExtra(WebActivity.TYPEKEY, -1);
        todevice = getIntent().getBooleanExtra("TODEVICE", false);

        openWeb(key);
        isOnCreate = true;

    }


    private void showLoading() {
        try {
            // If creating or showing the dialog throws, the error is only printed and the page
            // still loads.
            newLoading = new NvToHLoading(this, R.style.dialog);
            newLoading.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void openWeb(int key) {
        switch (key) {
            case 1:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_mobileTodo";
                break;
            case 2:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_mobileDone";
                break;
            case 3:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_mobileEnd";
                break;
            case 4:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen.mobile_work_log_list_page";
                break;
            case 5:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_onlineReport";
                break;
            case 6:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_perfectRateReport";
                break;
            case 7:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_abnormalRateEcharts";
                break;

            case 8:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_orderRateEcharts";
                break;


            case 9:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen.mobile_abnormalListInfo";
                break;
            case 10:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_gisRateReport";
                break;
            case 11:
                // Key 11 builds exactly the same URL as key 10.
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen_gisRateReport";
                break;
            case 12:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen.mobile_SuperviseHandle";
                break;


            case 29:
                // Keys 29 and 33 build identical URLs; the id comes from Constants.WORK_EVENTID as
                // it stands when this runs.
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID + "&cmd=com.actionsoft.apps.sylafen.mobile_newEventInfo" + "&id=" + Constants.WORK_EVENTID;
                break;
            case 30:
                // Adds four query values from Constants: event id, abnormal name, device id and
                // event name.
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_addNewEventByabnormalInfo" + "&id=" + Constants.WORK_EVENTID + "&abnormalName=" + Constants.WORK_ABNORMALNAME + "&deviceId=" + Constants.WORK_DEVICEID + "&eventName=" + Constants.WORK_EVENTNAME;
                break;
            case 31:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_generatingWorkOrder" + "&id=" + Constants.WORK_ID + "&deviceId=" + Constants.WORK_DEVICEID + "&eventName=" + Constants.WORK_EVENTNAME;
                break;
            case 32:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_toNewAbnormalInfoDetail" + "&id=" + Constants.WORK_EVENTID;
                break;
            case 33:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_newEventInfo" + "&id=" + Constants.WORK_EVENTID;
                break;


            case 35:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.check_toMobileCheckPlanItem&planId=" + Constants.WORK_PLANID;
                break;
            case 36:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_eventOrderInfo&id=" + Constants.WORK_ID;
                break;
            case 37:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_repairDetail&boId=" + Constants.WORK_TYPE_ORDER;
                break;
            case 38:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_toReplaceManagerDetail&id=" + Constants.WORK_TYPE_ORDER;
                break;
            case 39:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_toDismantleManagerDetail&id=" + Constants.WORK_TYPE_ORDER;
                break;


            case 40://隐私协议
                // Key 40 loads a page bundled in the app's assets, so it uses neither the server
                // address nor the session id.
                h5Url = "file:///android_asset/web/ywzs_privacy_protocol.html";
                break;

            case 41:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.toMobileDeviceList";
                break;

            case 42:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.toMobileDeviceEdit&flagFrom=h5" + "&id=" + Constants.DEVICE_EDITE_ID;
                break;
            case 43:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.mobile_device_ping_page" + "&deviceId=" + Constants.WORK_DEVICEID;
                break;
            case 44:
                h5Url = "http://" + Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID
                        + "&cmd=com.actionsoft.apps.sylafen.perception_indexEventTaskProgress";
                break;

            case 45:
                // Key 45 takes everything after the sid from Constants.UNDO_TASK_H5 rather than
                // from a literal command.
                h5Url = "http://"+ Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID+ Constants.UNDO_TASK_H5;
                break;
            case 46:
                h5Url = "http://"+ Constants.NEW_URL + ":" + Constants.NEW_PORT + "/portal/r/w?sid=" + Constants.NEW_SID+ "&cmd=com.actionsoft.apps.sylafen.mobile_more_task_process";
                break;

            default:
                break;
        }
        Log.i("WebActivity123", h5Url);
        // Cordova's loadUrl loads the built address in the activity's web view.
        loadUrl(h5Url);
    }


    /**
     * Reads the location values at index 0 and index 1 from CommonUtil and passes them to the
     * page's showAlert JavaScript function. The index-1 value comes first, then the index-0 value,
     * then the literal text "id". For example, index 0 "30.1" and index 1 "120.2" give
     * "javascript:showAlert('120.2,30.1,id')".
     */
    public void getLOC() {
        String loat = CommonUtil.getLocArray(0);
        String lont = CommonUtil.getLocArray(1);
        String str = lont + "," + loat + "," + "id";
        Log.i(TAG, "getLocation: 经纬度" + loat);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "getLocation: 经纬度子线程" + str);
                loadUrl("javascript:showAlert('" + str + "')");
            }
        }).start();
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Cordova reports "onPageFinished" when a page has loaded; the dialog is closed, and every
        // message still goes to super so plugins receive it.
        if ("onPageFinished".equals(id)) {
            dismissDialog();
        }
        return super.onMessage(id, data);
    }

    /**
     * Nulling the field after dismissing makes repeated calls from onMessage and the broadcast
     * receiver harmless.
     */
    private void dismissDialog() {
        if (newLoading != null) {
            newLoading.dismiss();
            newLoading = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate ended before registering, since unregistering a receiver that was
        // never registered would throw.
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver);
            unregisterReceiver(hideDialogReceiver);
        }
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so a TODEVICE start loads the intent key's page
        // and then the stored key's page.
        super.onResume();
        LogUtils.d("CordovaActivity_WEB" + todevice);
        if (todevice) {
            int keyTAG = SPUtils.getInstance().getInt("keyTAG");
            LogUtils.d(TAG,"key"+keyTAG +"--"+Constants.DEVICE_EDITE_ID);
            openWeb(keyTAG);
        }
    }
}
