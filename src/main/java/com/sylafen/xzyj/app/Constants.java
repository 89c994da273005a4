/*
 * Holds request keys, preference keys and extra names shared across the app as final strings.
 * Alongside them are mutable static fields for the current session's server and user details and
 * for the work order, event or device currently open. The mutable fields start empty or false and
 * other code writes them at runtime.
 */
package com.sylafen.xzyj.app;

/**
 * 常量，以及登录后当前会话的服务器、用户信息
 */
public class Constants {

    //================= 服务器 =================
    /** 项目目录服务器（项目匹配、找回项目、创建项目、验证码），地址由设置 xzyj.dynamic.ip / xzyj.dynamic.port 指定 */
    public static String DYNAMIC_IP = System.getProperty("xzyj.dynamic.ip", "127.0.0.1");
    /**
     * Both directory-server values are read once from system properties when this class loads, so
     * later property changes are not seen unless code assigns these fields directly.
     */
    public static String DYNAMIC_PORT = System.getProperty("xzyj.dynamic.port", "8088");
    /** 当前项目的平台地址、端口与基地址 */
    public static String NEW_IP = "";
    /**
     * Each of these session fields starts empty and keeps its last value until other code assigns
     * it.
     */
    public static String NEW_PORT = "";
    public static String NEW_URL = "";
    public static String NEW_SID = "";
    public static String NEW_UID = "";
    public static String SESSION_KEY = "";
    public static String ROLETYPE = "";
    public static String PROJECT_NAME = "";
    public static boolean IS_PRIVATE_PROJECT = false;
    public static boolean ISALLOW_LOCAL_NETWORK = false;
    public static String PRO_ID = "";
    public static String PUSHTAG = "_xzyj";

    //================= 请求参数 =================
    public static final String KEY_CMD = "cmd";
    public static final String KEY_ASLP = "aslp";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_AUTHENTICATION = "authentication";
    public static final String KEY_UID = "uid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_MOBILESID = "mobileSid";
    public static final String KEY_DEVICETYPE = "deviceType";
    public static final String VALUE_MOBILE = "mobile";
    public static final String API_CALL_ASLP = "API_CALL_ASLP";
    public static final String SOURCEAPPID = "sourceAppId";
    public static final String SOURCEAPPID_VALUE = "com.actionsoft.apps.sylafen";

    //================= SharedPreferences =================
    public static final String SP_LOGIN_USERNAME = "login_username";
    public static final String SP_LOGIN_PASSWORD = "login_password";
    public static final String SP_LOGIN_SERVERIP = "login_serverip";
    public static final String SP_LOGIN_SERVERPORT = "login_serverport";
    public static final String SP_LOGIN_PROJECT_NAME = "login_project_name";
    public static final String SP_IS_PRIVATE_PROJECT = "is_private_project";
    public static final String SP_SESSIONID = "sessionid";
    public static final String PROJECT_NAME_LIST = "project_name_list";

    //================= 页面之间传递的参数 =================
    public static final String DEVICEID = "deviceId";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_CODE = "device_code";
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_LAT = "device_lat";
    public static final String DEVICE_LOT = "device_lot";
    public static final String DEVICE_TYPE_CODE = "device_type_code";
    public static final String DEVICE_CHANGE_CODE = "device_change_code";
    public static final String DEVICE_CHANGE_SOURCE = "device_change_source";
    public static final String ISDEVICEADD = "is_device_add";
    public static final String ISFROMHOME = "is_from_home";
    public static final String ISOUTSIDEDEVICE = "is_outside_device";
    public static final String IDORCODE = "id_or_code";
    public static final String RQCodeOrDeviceId = "qrcode_or_deviceid";
    public static final String QR_CODE = "qr_code";
    public static final String KEY_DEVICE_ADDRESS = "device_address";
    public static final String KEY_DEVICE_TYPE_NAME = "device_type_name";
    public static final String KEY_DEVICE_X = "device_x";
    public static final String KEY_DEVICE_Y = "device_y";
    public static final String KEY_JUMP_ISEDIT = "jump_is_edit";
    public static final String KEY_JUMP_MAIN = "jump_main";
    public static final String KEY_SCANCODEBACKBEAN = "scan_code_back_bean";
    public static final String FORGET_INFO_TAG = "forget_info_tag";
    public static final String FORGET_PWD_TAG = "forget_pwd";
    public static final String FORGET_PROJECT_TAG = "forget_project";
    public static final String FORGET_PROJECTNAME = "forget_project_name";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PROJECT_INFO_TAG = "project_info";
    public static final String PROJECT_NAME_TAG = "project_name";
    public static final String RETRIEVE_PROJECT_NAME = "retrieve_project_name";
    public static final String TEMP_PROJECT_NAME = "temp_project_name";
    public static final String TEMP_USER_NAME = "temp_user_name";
    public static final String VIDEO_RESID = "video_resid";
    public static final String VIDEO_NAME = "video_name";
    public static final String VIDEO_TYPE = "video_type";
    public static final String VIDEO_DEVICEIP = "video_device_ip";
    public static final String VIDEO_CONTROL = "video_control";
    public static final String XTYC_TAG = "xtyc_tag";
    public static final String WORK_FRAGMENT_KEY = "work_fragment";
    public static final String WORK_FRAGMENT_EXCEPTION = "work_exception";
    public static final String WORK_FRAGMENT_EVENT = "work_event";
    public static final String WORK_FRAGMENT_ORDER = "work_order";
    public static final String WORK_FRAGMENT_ROUTING_INSPECTION = "work_routing_inspection";
    /**
     * Unlike the short extra names above, this value is prefixed with the app's package name.
     */
    public static final String WORK_H5_BACK_REFRESH_DATA = "com.sylafen.xzyj.WORK_H5_BACK_REFRESH_DATA";

    //================= 当前打开的工单、事件、设备（拼接 H5 地址用） =================
    public static String WORK_ID = "";
    public static String WORK_EVENTID = "";
    public static String WORK_EVENTNAME = "";
    public static String WORK_ABNORMALNAME = "";
    public static String WORK_DEVICEID = "";
    public static String WORK_PLANID = "";
    public static String WORK_TYPE_ORDER = "";
    public static String UNDO_TASK_H5 = "";
    public static String DEVICE_EDITE_ID = "";
    public static String parDeviceCode = "";
    public static boolean instructionsDialogIsShow = false;

    //================= 文件 =================
    public static final String PATH_DOWNLOAD_VIDEO = android.os.Environment.getExternalStorageDirectory() + "/xzyj/video/";
    /**
     * File name under which the downloaded package is saved.
     */
    public static final String DOWNLOAD_NAME = "xzyj.apk";
}
