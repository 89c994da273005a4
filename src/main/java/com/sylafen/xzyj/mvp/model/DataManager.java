/*
 * Gives callers one object for network requests, stored settings and local database records by
 * holding three helpers and forwarding each method to one of them. Every network method hands its
 * parameter map to the HTTP helper and returns the Flowable it gets back, with no operators added,
 * so threading, parsing and errors are set by that helper or by whoever subscribes. Getters and
 * setters for flags and login details go to the preferences helper, and record insert, load, query
 * and delete calls go to the database helper. The three references set in the constructor are the
 * only state, and they must be non-null before any forwarded method is called.
 */
package com.sylafen.xzyj.mvp.model;

import com.example.smartview.smart.BusBean;
import com.sylafen.xzyj.mvp.model.bean.AppVersionBean;
import com.sylafen.xzyj.mvp.model.bean.BusinessDetailBean;
import com.sylafen.xzyj.mvp.model.bean.ChartBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceAreaBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceContralBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceInfoBean;
import com.sylafen.xzyj.mvp.model.bean.GPSrateBean;
import com.sylafen.xzyj.mvp.model.bean.GetIpLoginBean;
import com.sylafen.xzyj.mvp.model.bean.GetIpStartLoginBean;
import com.sylafen.xzyj.mvp.model.bean.GetStatusBean;
import com.sylafen.xzyj.mvp.model.bean.GuideViewBean;
import com.sylafen.xzyj.mvp.model.bean.HistoryBean;
import com.sylafen.xzyj.mvp.model.bean.IconDataBean;
import com.sylafen.xzyj.mvp.model.bean.LinkedDevicesBean;
import com.sylafen.xzyj.mvp.model.bean.LoginBean;
import com.sylafen.xzyj.mvp.model.bean.PolicyBean;
import com.sylafen.xzyj.mvp.model.bean.PressetListBean;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.bean.RefreshSid;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.ResultCount;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.ScanResultBean;
import com.sylafen.xzyj.mvp.model.bean.StaticDataBean;
import com.sylafen.xzyj.mvp.model.bean.StudyGroupCodeInfo;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.model.bean.TestBean;
import com.sylafen.xzyj.mvp.model.bean.ToDoItemBean;
import com.sylafen.xzyj.mvp.model.bean.UnDoneChartBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.model.bean.UserBean;
import com.sylafen.xzyj.mvp.model.bean.UserCountBean;
import com.sylafen.xzyj.mvp.model.bean.UserInfoBean;
import com.sylafen.xzyj.mvp.model.bean.UserOnlineCountBean;
import com.sylafen.xzyj.mvp.model.bean.VideoRoleBean;
import com.sylafen.xzyj.mvp.model.bean.VideoStataBean;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.model.bean.VideoUrlbean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;
import com.sylafen.xzyj.mvp.model.bean.WorkReceiveBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceLinkSettingBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkVlanBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceNetworkWanBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DevicePerformBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceSignalCheckParamBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceWanBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeCountBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeSearchTotalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeTotalBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.OperationInfoBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.PingResBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchTotalBean;
import com.sylafen.xzyj.mvp.model.bean.livedata.PingResultBean;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalLevelBean;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalProjectBean;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalSystemBean;
import com.sylafen.xzyj.mvp.model.bean.repair.EventStatusResultBean;
import com.sylafen.xzyj.mvp.model.bean.repair.LocationInfoBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceBoidToIdBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceDetailSimpleBean;
import com.sylafen.xzyj.mvp.model.bean.repair.MaintenanceRepairBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDetailBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairDevicesBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairSystemParamBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairUploadFileBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairUploadResultBean;
import com.sylafen.xzyj.mvp.model.bean.repair.ResultCountBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;
import com.sylafen.xzyj.mvp.model.db.DBHelper;
import com.sylafen.xzyj.mvp.model.db.FittingsDate;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.model.db.OnlineStatusInfo;
import com.sylafen.xzyj.mvp.model.db.RepairDeviceHistorySearch;
import com.sylafen.xzyj.mvp.model.db.ServerInfo;
import com.sylafen.xzyj.mvp.model.db.UserLocationInfo;
import com.sylafen.xzyj.mvp.model.http.HttpHelper;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.mvp.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements all three helper interfaces so that one instance can stand in wherever any of them is
 * expected; each override passes its arguments through unchanged and returns the delegate's result
 * as is, with no caching, retry or conversion here.
 */
public class DataManager implements HttpHelper, PreferencesHelper, DBHelper{

    /**
     * Receives every method that returns a Flowable; what a request sends and how a failure is
     * reported are decided there, not in this class.
     */
    HttpHelper mHttpHelper;
    /**
     * Receives the local record methods: login history, server list, project images, fittings
     * dates, online status, repair device search history and user locations. This class adds no
     * locking or batching around them.
     */
    DBHelper mDBHelper;
    /**
     * Receives the flag and setting accessors. The getters return plain values rather than
     * Flowables, so each read has finished by the time it returns to the caller.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * The parameters come in HTTP, preferences, database order, which differs from the order the
     * fields are declared in. Nothing is null-checked, so a null helper only shows up later as a
     * NullPointerException on the first call routed to it.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper, DBHelper dbHelper) {
        mHttpHelper = httpHelper;
        mDBHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }



    /**
     * This overload queries the server; the no-argument getUserInfo further down has the same name
     * but reads LoginInfo from preferences instead. The raw Map means the compiler does not check
     * key or value types.
     */
    @Override
    public Flowable<ResultBean<UserInfoBean>> getUserInfo(Map map)  {
        return mHttpHelper.getUserInfo(map);
    }

    @Override
    public Flowable<LoginBean> testfetchLogin(Map res) {
        return mHttpHelper.testfetchLogin(res);
    }

    /**
     * The URL travels as its own argument next to the parameter map; how the two are combined is
     * left to the HTTP helper.
     */
    @Override
    public Flowable<ResultBean<GetIpLoginBean>> getIpLogin( String url, Map res) {
        return mHttpHelper.getIpLogin(url, res);
    }


    /**
     * Network counterpart of the no-argument getProjectImgs, which reads the same bean type from
     * the database. Fetching here stores nothing, so a caller that wants the local copy updated
     * must call insertProjectImgs with the result.
     */
    @Override
    public Flowable<ResultBean<ProjectImgsBean>> getProjectImgs(String url, Map res) {
        return mHttpHelper.getProjectImgs(url, res);
    }

    @Override
    public Flowable<ResultBean<GetIpStartLoginBean>> getIpStartLogin(Map res) {
        return mHttpHelper.getIpStartLogin(res);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UserBean>>> getUserList(Map res) {
        return mHttpHelper.getUserList(res);
    }

    /**
     * The raw ResultBean leaves the payload type unchecked, so any payload must be cast by the
     * caller.
     */
    @Override
    public Flowable<ResultBean> resetPwdToDefault(Map res) {
        return mHttpHelper.resetPwdToDefault(res);
    }

    /**
     * A generic entry that returns a raw ResultBean; justRequestWithUrl below does the same but
     * lets the caller choose the URL.
     */
    @Override
    public Flowable<ResultBean> justRequest(Map res) {
        return mHttpHelper.justRequest(res);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UnitBean>>> getUnitAndRoleInfo(Map res) {
        return mHttpHelper.getUnitAndRoleInfo(res);
    }

    @Override
    public Flowable<ResultBean<UserCountBean>> getSystemUserCount(Map res) {
        return mHttpHelper.getSystemUserCount(res);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UserOnlineCountBean>>> getUserOnlineCount(Map res) {
        return mHttpHelper.getUserOnlineCount(res);
    }

    @Override
    public Flowable<ResultBean> confirmWorkLog(Map res) {
        return mHttpHelper.confirmWorkLog(res);
    }

    @Override
    public Flowable<ResultBean<WorkReceiveBean>> getWorkReceiveData(Map res) {
        return mHttpHelper.getWorkReceiveData(res);
    }

    @Override
    public Flowable<ResultBean<WorkLogBean>> getWorkLogData(Map res) {
        return mHttpHelper.getWorkLogData(res);
    }

    /**
     * The phone verification pair (send, then check) are two independent forwards; this class
     * keeps no state linking a sent message to the later check, so any required order is up to the
     * caller.
     */
    @Override
    public Flowable<ResultBean> sendVerifyMsgToPhone(String url, Map res) {
        return mHttpHelper.sendVerifyMsgToPhone(url, res);
    }

    @Override
    public Flowable<ResultBean> checkVerifyCode(String url, Map res) {
        return mHttpHelper.checkVerifyCode(url, res);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UnitBean>>> getUnitInfo(String url, Map res) {
        return mHttpHelper.getUnitInfo(url, res);
    }

    @Override
    public Flowable<ResultBean> createProject(String url, Map res) {
        return mHttpHelper.createProject(url, res);
    }

    @Override
    public Flowable<ResultBean> justRequestWithUrl(String url, Map res) {
        return mHttpHelper.justRequestWithUrl(url, res);
    }

    /**
     * The payload is a List wrapped in ResultBean, so an empty result and a missing payload remain
     * distinct cases for the caller to handle.
     */
    @Override
    public Flowable<ResultBean<List<ProjectInfo>>> retrieveProject(String url, Map res) {
        return mHttpHelper.retrieveProject(url, res);
    }

    @Override
    public Flowable<ResultBean> resetPwd(String url, Map res) {
        return mHttpHelper.resetPwd(url, res);
    }

    @Override
    public Flowable<RefreshSid> fetchRefresSid(Map res) {
        return mHttpHelper.fetchRefresSid(res);
    }

    @Override
    public Flowable<StaticDataBean> getStatisticData(Map res) {
        return mHttpHelper.getStatisticData(res);
    }

    @Override
    public Flowable<IconDataBean> getIconData(Map res) {
        return mHttpHelper.getIconData(res);
    }

    /**
     * The parameter type is LinkedHashMap rather than Map, so callers must build that specific
     * class; it keeps entries in insertion order.
     */
    @Override
    public Flowable<TestBean> OnlineUserStatus(LinkedHashMap map) {
        return mHttpHelper.OnlineUserStatus(map);
    }

    @Override
    public Flowable<HistoryBean> historyMessage(Map map) {
        return mHttpHelper.historyMessage(map);
    }

    @Override
    public Flowable<GetStatusBean> getMessageStatus(Map map) {
        return mHttpHelper.getMessageStatus(map);
    }

    @Override
    public Flowable<AppVersionBean> fetchCheckAppVersion(Map res) {
        return mHttpHelper.fetchCheckAppVersion(res);
    }

    /**
     * This call and the three below it take Map<String, String>, so every parameter must already
     * be text; numbers have to be converted by the caller before the call.
     */
    @Override
    public Flowable<MyHttpResponse> adjustAperture(Map<String, String> map) {
        return mHttpHelper.adjustAperture(map);
    }

    @Override
    public Flowable<MyHttpResponse> adjustPTZControl(Map<String, String> map) {
        return mHttpHelper.adjustPTZControl(map);
    }

    @Override
    public Flowable<PressetListBean> getPrePosition(Map<String, String> map) {
        return mHttpHelper.getPrePosition(map);
    }

    @Override
    public Flowable<MyHttpResponse> adjustPrePosition(Map<String, String> map) {
        return mHttpHelper.adjustPrePosition(map);
    }

    /**
     * ResultBean<Object> leaves the payload unspecified; callers that need its contents must cast.
     */
    @Override
    public Flowable<ResultBean<Object>> fetchCloseSession(Map map) {
        return mHttpHelper.fetchCloseSession(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkExceptionBean>>> getWorkExceptionListData(Map map) {
        return mHttpHelper.getWorkExceptionListData(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkEventBean>>> getWorkEventListData(Map map) {
        return mHttpHelper.getWorkEventListData(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkOrderBean>>> getWorkOrderListData(Map map) {
        return mHttpHelper.getWorkOrderListData(map);
    }

    @Override
    public Flowable<ResultBean<List<RoutingInspectBean>>> getWorkRoutingInspectionListData(Map map) {
        return mHttpHelper.getWorkRoutingInspectionListData(map);
    }

    /**
     * Unlike getVideoUrl just below, which takes a raw Map, this takes Map<String, Object>, so its
     * values need not be strings.
     */
    @Override
    public Flowable<VideoTreeBean> getVideoTree(Map<String, Object> map) {
        return mHttpHelper.getVideoTree(map);
    }
    /**
     * 获取视频URL
     */
    @Override
    public Flowable<VideoUrlbean> getVideoUrl(Map map) {
        return mHttpHelper.getVideoUrl(map);
    }

    @Override
    public Flowable<ResultBean<ChartBean>> getChartData(Map map) {
        return mHttpHelper.getChartData(map);
    }

    @Override
    public Flowable<ResultBean<StudyGroupCodeInfo>> getStudyGroupInfo(Map map) {
        return mHttpHelper.getStudyGroupInfo(map);
    }

    @Override
    public Flowable<ResultBean<List<StudyInfo>>> getStudyInfo(Map map) {
        return mHttpHelper.getStudyInfo(map);
    }

    @Override
    public Flowable<GPSrateBean> fetchGetGPSrate(Map res) {
        return mHttpHelper.fetchGetGPSrate(res);
    }

    @Override
    public Flowable<TestBean> fetchSaveGPS(Map res) {
        return mHttpHelper.fetchSaveGPS(res);
    }

    /**
     * The payload is a boxed Integer inside ResultBean; this method does no unboxing, so any
     * reading of the value happens in the caller.
     */
    @Override
    public Flowable<ResultBean<Integer>> hasDeviceIgnore(Map map) {
        return mHttpHelper.hasDeviceIgnore(map);
    }

    @Override
    public Flowable<ResultBean<LinkedDevicesBean>> getLinkedDeviceData(Map map) {
        return mHttpHelper.getLinkedDeviceData(map);
    }

    @Override
    public Flowable<ResultBean<Integer>> openIgnoreStrategy(Map map) {
        return mHttpHelper.openIgnoreStrategy(map);
    }

    @Override
    public Flowable<ResultBean<ResultCount>> cleanAbnormalInfoStatus(Map map) {
        return mHttpHelper.cleanAbnormalInfoStatus(map);
    }

    @Override
    public Flowable<ResultBean<Integer>> endEvent(Map map) {
        return mHttpHelper.endEvent(map);
    }

    /**
     * Returns a String payload rather than a bean; it is passed on without parsing.
     */
    @Override
    public Flowable<ResultBean<String>> updatePassword(Map map) {
        return mHttpHelper.updatePassword(map);
    }

    /**
     * getTaskProgress, getUndoTask and getTaskProgressList are separate requests with separate
     * beans; this class does not merge or order them.
     */
    @Override
    public Flowable<ResultBean<TaskProgressBean>> getTaskProgress(Map map) {
        return mHttpHelper.getTaskProgress(map);
    }

    @Override
    public Flowable<ResultBean<UndoTaskBean>> getUndoTask(Map map) {
        return mHttpHelper.getUndoTask(map);
    }


    @Override
    public Flowable<ResultBean<TaskProgressListBean>> getTaskProgressList(Map map) {
        return mHttpHelper.getTaskProgressList(map);
    }

    @Override
    public Flowable<ResultBean<VideoStataBean>> showVideoStata(Map map) {
        return mHttpHelper.showVideoStata(map);
    }

    /**
     * The three video calls from here use Map<String, String>, while the device calls after them
     * mostly use Map<String, Object>, so a map built for one group cannot be passed to the other
     * without copying.
     */
    @Override
    public Flowable<MyHttpResponse> fetchVideoLiveStop(Map<String, String> map) {
        return mHttpHelper.fetchVideoLiveStop(map);
    }

    @Override
    public Flowable<VideoRoleBean> fetchCheckVideoRole(Map<String, String> map) {
        return mHttpHelper.fetchCheckVideoRole(map);
    }

    @Override
    public Flowable<PingResultBean> fetchVideoPingCheck(Map<String, String> map) {
        return mHttpHelper.fetchVideoPingCheck(map);
    }

    /**
     * Takes Map<String, Object>, while fetchDeviceControl just below takes Map<String, String>;
     * neighbouring device calls differ in parameter type.
     */
    @Override
    public Flowable<ScanResultBean> fetchGetDeviceBean(Map<String, Object> stringMap) {
        return mHttpHelper.fetchGetDeviceBean(stringMap);
    }

    @Override
    public Flowable<DeviceContralBean> fetchDeviceControl(Map<String, String> stringMap) {
        return mHttpHelper.fetchDeviceControl(stringMap);
    }

    /**
     * The only video or device call here with a separate URL argument; the URL and map are
     * forwarded together unchanged.
     */
    @Override
    public Flowable<GuideViewBean> fetchGetGuideImage(String url, Map<String, String> stringMap) {
        return mHttpHelper.fetchGetGuideImage(url,stringMap);
    }

    @Override
    public Flowable<BusBean> fetchgetDeviceLink(Map<String, Object> stringMap) {
        return mHttpHelper.fetchgetDeviceLink(stringMap);
    }

    @Override
    public Flowable<BusinessDetailBean> fetchDeviceLinkDetail(Map<String, Object> stringMap) {
        return mHttpHelper.fetchDeviceLinkDetail(stringMap);
    }

    @Override
    public Flowable<DeviceInfoBean> fetchGetDeviceInfoById(Map<String, Object> stringMap) {
        return mHttpHelper.fetchGetDeviceInfoById(stringMap);
    }

    @Override
    public Flowable<DeviceAreaBean> fetchGetDeviceArea(Map<String, Object> stringMap) {
        return mHttpHelper.fetchGetDeviceArea(stringMap);
    }

    /**
     * Returns a raw MyHttpResponse, so the payload type is unchecked, as in
     * fetchDeviceabNormalHistory below.
     */
    @Override
    public Flowable<MyHttpResponse> fetchDeviceOtherInfos(Map<String, Object> stringObjectMap) {
        return mHttpHelper.fetchDeviceOtherInfos(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse> fetchDeviceabNormalHistory(Map<String, Object> stringObjectMap) {
        return mHttpHelper.fetchDeviceabNormalHistory(stringObjectMap);
    }

    /**
     * The read of this status returns a PolicyBean, while the update below returns a raw
     * ResultBean; the two wrappers differ, so callers must read each response differently.
     */
    @Override
    public Flowable<PolicyBean> getGenRepairTacStatus(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getGenRepairTacStatus(stringObjectMap);
    }

    @Override
    public Flowable<ResultBean> updateGenRepairTacStatus(Map<String, Object> stringObjectMap) {
        return mHttpHelper.updateGenRepairTacStatus(stringObjectMap);
    }

    @Override
    public Flowable<ResultBean<ToDoItemBean>> fetchGetToDoStatues(Map<String, String> stringMap) {
        return mHttpHelper.fetchGetToDoStatues(stringMap);
    }

    @Override
    public Flowable<UnDoneChartBean> fetchGetUnDoneChartBean(Map<String, String> stringMap) {
        return mHttpHelper.fetchGetUnDoneChartBean(stringMap);
    }


    /**
     * First of two overloads that write login details to preferences. This one passes name, psd,
     * ip and port; the one below also passes project name, the private-project flag and the
     * session id. Which stored values the short form leaves as they were is decided by the
     * preferences helper.
     */
    @Override
    public void setLoginUerInfo(String name, String psd, String ip, String port) {
        mPreferencesHelper.setLoginUerInfo(name, psd, ip, port);
    }

    @Override
    public void setLoginUerInfo(String name, String psd, String ip, String port, String projectName, Boolean isPrivateProject, String sessionid) {
        mPreferencesHelper.setLoginUerInfo(name, psd, ip, port, projectName, isPrivateProject, sessionid);
    }

    /**
     * Reads LoginInfo from preferences. loadLoginUserInfo further down returns LoginInfo rows from
     * the database; this class keeps the two stores apart and never copies between them.
     */
    @Override
    public LoginInfo getUserInfo() {
        return mPreferencesHelper.getUserInfo();
    }

    /**
     * Paired with setIsLogout just below; both go to preferences, so the flag survives only as
     * long as the preferences helper keeps it.
     */
    @Override
    public boolean getIsLogout() {
        return mPreferencesHelper.getIsLogout();
    }

    @Override
    public void setIsLogout(boolean isLogout) {
        mPreferencesHelper.setIsLogout(isLogout);
    }

    /**
     * Keyed by resId; what an unknown id returns is the preferences helper's default.
     */
    @Override
    public boolean getResRecord(String resId) {
        return mPreferencesHelper.getResRecord(resId);
    }

    @Override
    public void setResRecord(String resId, boolean collect) {
        mPreferencesHelper.setResRecord(resId, collect);
    }

    /**
     * The auto-login getter is here but its setter, setAutoLoginState, sits further down after the
     * local-network pair; both reach the same preferences helper.
     */
    @Override
    public boolean getAutoLoginState() {
        return mPreferencesHelper.getAutoLoginState();
    }

    @Override
    public boolean getRemberPsdState() {
        return mPreferencesHelper.getRemberPsdState();
    }

    @Override
    public void setRemberPsdState(boolean state) {
        mPreferencesHelper.setRemberPsdState(state);
    }

    @Override
    public boolean getLocallNetWork() {
        return mPreferencesHelper.getLocallNetWork();
    }

    @Override
    public void setLocallNetWork(boolean state) {
        mPreferencesHelper.setLocallNetWork(state);
    }

    @Override
    public void setAutoLoginState(boolean state) {
        mPreferencesHelper.setAutoLoginState(state);
    }

    /**
     * One-line bodies like the rest; the getter and setter names differ (getFirstOpenPrivace
     * versus setOpenPrivace) but they are a pair on the same helper.
     */
    @Override
    public boolean getFirstOpenPrivace() { return mPreferencesHelper.getFirstOpenPrivace(); }

    @Override
    public void setOpenPrivace(boolean state) { mPreferencesHelper.setOpenPrivace(state); }

    /**
     * Stores one LoginInfo row in the database; whether a duplicate user replaces an older row is
     * decided by the database helper.
     */
    @Override
    public void insertLoginUserInfo(LoginInfo mLoginUserInfo){
        mDBHelper.insertLoginUserInfo(mLoginUserInfo);

    }

    /**
     * Clears the whole login history, whereas deleteLoginUserInfo further down removes only the
     * rows for one user name.
     */
    @Override
    public void clearLoginUserInfos() {
        mDBHelper.clearLoginUserInfos();

    }

    @Override
    public List<LoginInfo> loadLoginUserInfo() {
        return mDBHelper.loadLoginUserInfo();
    }

    /**
     * Together with clearProjectImgs and the no-argument getProjectImgs this forms the local store
     * for project images; replacing the stored images means calling clear and insert in whatever
     * order the caller needs.
     */
    @Override
    public void insertProjectImgs(ProjectImgsBean imgs) {
        mDBHelper.insertProjectImgs(imgs);
    }

    @Override
    public void clearProjectImgs() {
        mDBHelper.clearProjectImgs();
    }

    @Override
    public ProjectImgsBean getProjectImgs() {
        return mDBHelper.getProjectImgs();
    }

    /**
     * Server entries are inserted as whole objects but deleted by ip string alone in
     * deleteServerInfo below, so the ip is what identifies an entry on removal.
     */
    @Override
    public void insertServerInfo(ServerInfo mServerInfo) {
        mDBHelper.insertServerInfo(mServerInfo);
    }

    @Override
    public List<ServerInfo> loadServerInfo() {

        return mDBHelper.loadServerInfo();
    }

    @Override
    public void deleteServerInfo(String ip) {
        mDBHelper.deleteServerInfo(ip);
    }

    @Override
    public void deleteLoginUserInfo(String mUsername) {
        mDBHelper.deleteLoginUserInfo(mUsername);
    }

    /**
     * Returns the fittings dates for one user, while loadFittingsDate below returns all of them
     * regardless of user.
     */
    @Override
    public List<FittingsDate> queryFittingsDate(String currentUser) {
        return mDBHelper.queryFittingsDate(currentUser);
    }

    @Override
    public void insertFittingsDateInfo(FittingsDate fittingsDate) {
        mDBHelper.insertFittingsDateInfo(fittingsDate);
    }

    @Override
    public List<FittingsDate> loadFittingsDate() {
        return mDBHelper.loadFittingsDate();
    }

    /**
     * The four online status methods cover query by user name, update, load all and insert; no
     * existence check is made here, so the caller must choose between UpDataOnlineStatus and
     * insertOnlineStatusInfo.
     */
    @Override
    public List<OnlineStatusInfo> queryOnlineStatusInfo(String username) {
        return mDBHelper.queryOnlineStatusInfo(username);
    }

    @Override
    public void UpDataOnlineStatus(OnlineStatusInfo onlineStatusInfo) {
        mDBHelper.UpDataOnlineStatus(onlineStatusInfo);
    }

    @Override
    public List<OnlineStatusInfo> loadOnlineStatusInfo() {
        return mDBHelper.loadOnlineStatusInfo();
    }

    @Override
    public void insertOnlineStatusInfo(OnlineStatusInfo onlineStatusInfo) {
        mDBHelper.insertOnlineStatusInfo(onlineStatusInfo);
    }

    /**
     * From here most repair and equipment calls return MyHttpResponse with a typed payload instead
     * of ResultBean, so the wrapper type differs by method and callers must unwrap each
     * accordingly.
     */
    @Override
    public Flowable<MyHttpResponse<MaintenanceBoidToIdBean>> changeMaintenanceBoidToId(Map<String, Object> stringObjectMap) {
        return mHttpHelper.changeMaintenanceBoidToId(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<EventStatusResultBean>> getEventStatus(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getEventStatus(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse> repairReminders(Map<String, Object> stringObjectMap) {
        return mHttpHelper.repairReminders(stringObjectMap);
    }

    /**
     * Returns the bean directly with no wrapper, as does fetchGetLatAndLon below.
     */
    @Override
    public Flowable<RepairDetailBean> getRepairDetail(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getRepairDetail(stringObjectMap);
    }

    @Override
    public Flowable<LocationInfoBean> fetchGetLatAndLon(Map<String, Object> stringObjectMap) {
        return mHttpHelper.fetchGetLatAndLon(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<MaintenanceRepairBean>> getMaintenanceRepairInfo(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getMaintenanceRepairInfo(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<MaintenanceDetailSimpleBean>> getMaintenanceDetailSimpleInfo(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getMaintenanceDetailSimpleInfo(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<RepairSystemParamBean>> getAbnormalSystemParam(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getAbnormalSystemParam(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<AbnormalSystemBean>> getAbnormalSystem(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getAbnormalSystem(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<AbnormalProjectBean>> getAbnormalProject(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getAbnormalProject(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<AbnormalLevelBean>> getAbnormalLevel(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getAbnormalLevel(stringObjectMap);
    }

    /**
     * The only method here with a multipart body; the parameter map and the MultipartBody are
     * forwarded together, and how the body is sent is decided by the HTTP helper.
     */
    @Override
    public Flowable<RepairUploadResultBean> uploadRepairFile(Map<String, Object> stringObjectMap, MultipartBody body) {
        return mHttpHelper.uploadRepairFile(stringObjectMap,body);
    }

    @Override
    public Flowable<MyHttpResponse<ArrayList<RepairUploadFileBean>>> viewRepairUploadFile(Map<String, Object> stringObjectMap) {
        return mHttpHelper.viewRepairUploadFile(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse<ResultCountBean>> submitRepairForm(Map<String, Object> stringObjectMap) {
        return mHttpHelper.submitRepairForm(stringObjectMap);
    }

    /**
     * searchRepairDevice and getAbnormalAreaAndDevices further down return the same
     * RepairDevicesBean payload but are separate requests.
     */
    @Override
    public Flowable<MyHttpResponse<RepairDevicesBean>> searchRepairDevice(Map<String, Object> stringObjectMap) {
        return mHttpHelper.searchRepairDevice(stringObjectMap);
    }

    /**
     * Search history is loaded per user name. deleteRepairDeviceSearchRecord removes one given
     * record, and deletRepairDeviceHistory removes everything for a user name.
     */
    @Override
    public List<RepairDeviceHistorySearch> loadRepairDeviceSearchRecord(String username) {
        return mDBHelper.loadRepairDeviceSearchRecord(username);
    }

    @Override
    public void insertRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch) {
        mDBHelper.insertRepairDeviceSearchRecord(repairDeviceHistorySearch);
    }

    @Override
    public void deleteRepairDeviceSearchRecord(RepairDeviceHistorySearch repairDeviceHistorySearch) {
        mDBHelper.deleteRepairDeviceSearchRecord(repairDeviceHistorySearch);
    }

    @Override
    public void deletRepairDeviceHistory(String username) {
        mDBHelper.deletRepairDeviceHistory(username);
    }

    @Override
    public Flowable<MyHttpResponse<RepairDevicesBean>> getAbnormalAreaAndDevices(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getAbnormalAreaAndDevices(stringObjectMap);
    }

    /**
     * The address string is kept in preferences, while insertUserLocationInfo below writes a full
     * record to the database; the two are not linked here.
     */
    @Override
    public void setLocationAddr(String locationAddr) {
        mPreferencesHelper.setLocationAddr(locationAddr);
    }

    @Override
    public String getLocationAddr() {
        return mPreferencesHelper.getLocationAddr();
    }

    @Override
    public void insertUserLocationInfo(UserLocationInfo userLocationInfo) {
        mDBHelper.insertUserLocationInfo(userLocationInfo);
    }

    /**
     * Launching a ping and fetching its result (fetchPingResult below) are two unrelated forwards
     * in this class; it keeps no state linking one call to the other.
     */
    @Override
    public Flowable<MyHttpResponse<Object>> fetchLaunchPing(Map<String, Object> map) {
        return mHttpHelper.fetchLaunchPing(map);
    }

    @Override
    public Flowable<PingResBean> fetchPingResult(Map<String, Object> map) {
        return mHttpHelper.fetchPingResult(map);
    }

    @Override
    public Flowable<MyHttpResponse<OperationInfoBean>> getDeviceInfoByDeviceId(Map<String, Object> map) {
        return mHttpHelper.getDeviceInfoByDeviceId(map);
    }

    /**
     * The equipment tree calls from here return typed MyHttpResponse payloads for branches, search
     * results, the tree itself and its counts, each a separate request.
     */
    @Override
    public Flowable<MyHttpResponse<ProjectBranchTotalBean>> getProjectBranchList(Map<String, Object> map) {
        return mHttpHelper.getProjectBranchList(map);
    }

    @Override
    public Flowable<MyHttpResponse<EquipTreeSearchTotalBean>> searchBranchOrDevice(Map<String, Object> map) {
        return mHttpHelper.searchBranchOrDevice(map);
    }

    @Override
    public Flowable<MyHttpResponse<EquipTreeTotalBean>> getEquipTreeList(Map<String, Object> map) {
        return mHttpHelper.getEquipTreeList(map);
    }

    @Override
    public Flowable<MyHttpResponse<EquipTreeCountBean>> getEquipTreeCountInfo(Map<String, Object> map) {
        return mHttpHelper.getEquipTreeCountInfo(map);
    }

    /**
     * Returns a raw MyHttpResponse, as does getEquipmentBaseBodyData below, so callers must cast
     * any payload they read.
     */
    @Override
    public Flowable<MyHttpResponse> getEquipmentBaseData(Map<String, Object> stringObjectMap) {
        return mHttpHelper.getEquipmentBaseData(stringObjectMap);
    }

    @Override
    public Flowable<MyHttpResponse> getEquipmentBaseBodyData(Map<String, Object> mapData) {
        return mHttpHelper.getEquipmentBaseBodyData(mapData);
    }

    /**
     * Device type and WAN lists arrive as List payloads inside MyHttpResponse; an empty list is
     * passed on as is.
     */
    @Override
    public Flowable<MyHttpResponse<List<AppDeviceTypeBean>>> getDeviceTypeList(Map<String, Object> map) {
        return mHttpHelper.getDeviceTypeList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<DeviceWanBean>>> getDeviceWanList(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceWanList(rootMap);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceDetailBean>> getDeviceBaseInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceBaseInfo(rootMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<DevicePerformBean>>> getDevicePerformInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDevicePerformInfo(rootMap);
    }

    /**
     * The per-device detail calls from here take a Map<String, Object> named rootMap and each
     * return their own typed payload.
     */
    @Override
    public Flowable<MyHttpResponse<DeviceSignalCheckParamBean>> getDeviceSignalCheckInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceSignalCheckInfo(rootMap);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceLinkSettingBean>> getDeviceLinkSettingInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceLinkSettingInfo(rootMap);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceNetworkWanBean>> getDeviceNetworkSettingInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceNetworkSettingInfo(rootMap);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceNetworkVlanBean>> getDeviceNetworkVlanInfo(Map<String, Object> rootMap) {
        return mHttpHelper.getDeviceNetworkVlanInfo(rootMap);
    }

    /**
     * A raw MyHttpResponse for calls whose payload is not read as a bean; it is returned unchanged
     * like every other forward.
     */
    @Override
    public Flowable<MyHttpResponse> commonRequestForEmpty(Map<String, Object> objectMap) {
        return mHttpHelper.commonRequestForEmpty(objectMap);
    }
}
