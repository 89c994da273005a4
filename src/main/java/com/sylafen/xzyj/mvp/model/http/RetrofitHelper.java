/*
 * Implements HttpHelper by handing each call to the injected MyApis object and returning its
 * Flowable unchanged; this class adds no headers, retries, threading or error mapping, so all of
 * that comes from the MyApis implementation. Apart from getIpLogin, every method passes its
 * arguments through as they are. Results arrive in three shapes depending on the endpoint: wrapped
 * in ResultBean, wrapped in MyHttpResponse, or as a bare bean, so callers must unwrap according to
 * the declared type.
 */
package com.sylafen.xzyj.mvp.model.http;

import com.example.smartview.smart.BusBean;
import com.sylafen.xzyj.mvp.model.ProjectInfo;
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
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import com.sylafen.xzyj.mvp.model.http.api.MyApis;

import javax.inject.Inject;

/**
 * 网络请求的实现：HttpHelper 的每个请求交给 MyApis
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Sole dependency, set once by the injected constructor; every method reads it and none
     * replaces it.
     */
    private final MyApis mMyApis;

    @Inject
    public RetrofitHelper(MyApis myApis) {
        this.mMyApis = myApis;
    }

    /**
     * Five methods take e164Str ahead of the parameter map and pass it through unchanged: this
     * one, sendVerifyMsgToPhone, resetPwd, createProject and retrieveProject. The raw Map type
     * means keys and values are not checked at compile time.
     */
    @Override
    public Flowable<ResultBean> checkVerifyCode(String e164Str, Map params) {
        return mMyApis.checkVerifyCode(e164Str, params);
    }

    @Override
    public Flowable<ResultBean> sendVerifyMsgToPhone(String e164Str, Map params) {
        return mMyApis.sendVerifyMsgToPhone(e164Str, params);
    }

    @Override
    public Flowable<ResultBean> resetPwd(String e164Str, Map params) {
        return mMyApis.resetPwd(e164Str, params);
    }

    @Override
    public Flowable<ResultBean> createProject(String e164Str, Map params) {
        return mMyApis.createProject(e164Str, params);
    }

    /**
     * The method name differs from the API call it uses (refreshSid), so search for that name when
     * tracing the endpoint.
     */
    @Override
    public Flowable<RefreshSid> fetchRefresSid(Map params) {
        return mMyApis.refreshSid(params);
    }

    /**
     * The list of ProjectInfo is the ResultBean's type argument, not the emitted item itself, so
     * callers unwrap it from the wrapper.
     */
    @Override
    public Flowable<ResultBean<List<ProjectInfo>>> retrieveProject(String e164Str, Map params) {
        return mMyApis.retrieveProject(e164Str, params);
    }

    @Override
    public Flowable<ResultBean> justRequest(Map params) {
        return mMyApis.justRequest(params);
    }

    /**
     * Unlike justRequest, a caller-supplied url is passed through with no check that it is
     * absolute or non-empty.
     */
    @Override
    public Flowable<ResultBean> justRequestWithUrl(String url, Map params) {
        return mMyApis.justRequestWithUrl(url, params);
    }

    /**
     * Mapped to getDeviceInfo on the API; the body is typed String to Object, so values may be
     * numbers or nested objects.
     */
    @Override
    public Flowable<ScanResultBean> fetchGetDeviceBean(Map<String, Object> body) {
        return mMyApis.getDeviceInfo(body);
    }

    @Override
    public Flowable<AppVersionBean> fetchCheckAppVersion(Map params) {
        return mMyApis.checkAppVersion(params);
    }

    @Override
    public Flowable<ResultBean> confirmWorkLog(Map params) {
        return mMyApis.confirmWorkLog(params);
    }

    /**
     * One of the few calls typed Map<String, String>, so every parameter must already be a string.
     */
    @Override
    public Flowable<ResultBean<ToDoItemBean>> fetchGetToDoStatues(Map<String, String> params) {
        return mMyApis.getToDoStatues(params);
    }

    @Override
    public Flowable<UnDoneChartBean> fetchGetUnDoneChartBean(Map<String, String> params) {
        return mMyApis.getUnDoneChartBean(params);
    }

    /**
     * Mapped to the API's testlogin call and returns a bare LoginBean rather than a wrapped
     * result.
     */
    @Override
    public Flowable<LoginBean> testfetchLogin(Map params) {
        return mMyApis.testlogin(params);
    }

    /**
     * Despite its name, provinceBean is the whole request map and is forwarded as is.
     */
    @Override
    public Flowable<ResultBean<GetIpStartLoginBean>> getIpStartLogin(Map provinceBean) {
        return mMyApis.getIpStartLogin(provinceBean);
    }

    /**
     * Mapped to the API's getGuidImage, spelled differently, with the url passed first.
     */
    @Override
    public Flowable<GuideViewBean> fetchGetGuideImage(String url, Map<String, String> map) {
        return mMyApis.getGuidImage(url, map);
    }

    /**
     * The only method that reshapes its input: just the value under projectName is sent, cast to
     * String. A missing key sends null, and a non-String value throws ClassCastException here,
     * before any Flowable exists. Example: a map holding projectName 'A' and x 1 passes loginUrl
     * and 'A', and x is dropped.
     */
    @Override
    public Flowable<ResultBean<GetIpLoginBean>> getIpLogin(String loginUrl, Map provinceBean) {
        return mMyApis.getIPLogin(loginUrl, (String) provinceBean.get("projectName"));
    }

    /**
     * Emits the same ProjectImgsBean entity that GreenHelper.insertProjectImgs stores, so a
     * fetched bundle can be handed to the database as is.
     */
    @Override
    public Flowable<ResultBean<ProjectImgsBean>> getProjectImgs(String loginUrl, Map mapRequest) {
        return mMyApis.getProjectImgs(loginUrl, mapRequest);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UnitBean>>> getUnitInfo(String loginurl, Map requestBodyMap) {
        return mMyApis.getUnitInfo(loginurl, requestBodyMap);
    }

    /**
     * Unlike getUnitInfo, this takes no login URL and sends only the map.
     */
    @Override
    public Flowable<ResultBean<ArrayList<UnitBean>>> getUnitAndRoleInfo(Map requestBodyMap) {
        return mMyApis.getUnitAndRoleInfo(requestBodyMap);
    }

    @Override
    public Flowable<ResultBean<String>> updatePassword(Map map) {
        return mMyApis.updatePassword(map);
    }

    @Override
    public Flowable<ResultBean<UserCountBean>> getSystemUserCount(Map map) {
        return mMyApis.getSystemUserCount(map);
    }

    /**
     * Mapped to getHistoryMessage, and getMessageStatus below to getStatus.
     */
    @Override
    public Flowable<HistoryBean> historyMessage(Map map) {
        return mMyApis.getHistoryMessage(map);
    }

    @Override
    public Flowable<GetStatusBean> getMessageStatus(Map map) {
        return mMyApis.getStatus(map);
    }

    @Override
    public Flowable<IconDataBean> getIconData(Map map) {
        return mMyApis.getIconData(map);
    }

    @Override
    public Flowable<ResultBean<UserInfoBean>> getUserInfo(Map map) {
        return mMyApis.getUserInfo(map);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UserBean>>> getUserList(Map map) {
        return mMyApis.getUserList(map);
    }

    @Override
    public Flowable<ResultBean<ArrayList<UserOnlineCountBean>>> getUserOnlineCount(Map map) {
        return mMyApis.getUserOnlineCount(map);
    }

    /**
     * The only method that requires a LinkedHashMap, so entries reach the API in insertion order;
     * it calls setOnlineUserStatus and, like fetchSaveGPS, returns a TestBean.
     */
    @Override
    public Flowable<TestBean> OnlineUserStatus(LinkedHashMap map) {
        return mMyApis.setOnlineUserStatus(map);
    }

    /**
     * The parameter named url is the request map, not an address.
     */
    @Override
    public Flowable<TestBean> fetchSaveGPS(Map url) {
        return mMyApis.saveGPS(url);
    }

    @Override
    public Flowable<ResultBean<TaskProgressListBean>> getTaskProgressList(Map map) {
        return mMyApis.getTaskProgressList(map);
    }

    @Override
    public Flowable<ResultBean<TaskProgressBean>> getTaskProgress(Map map) {
        return mMyApis.getTaskProgress(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkOrderBean>>> getWorkOrderListData(Map map) {
        return mMyApis.getWorkOrderListData(map);
    }

    @Override
    public Flowable<ResultBean<WorkReceiveBean>> getWorkReceiveData(Map map) {
        return mMyApis.getWorkReceiveData(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkExceptionBean>>> getWorkExceptionListData(Map map) {
        return mMyApis.getWorkExceptionListData(map);
    }

    @Override
    public Flowable<ResultBean<WorkLogBean>> getWorkLogData(Map map) {
        return mMyApis.getWorkLogData(map);
    }

    @Override
    public Flowable<ResultBean<ChartBean>> getChartData(Map map) {
        return mMyApis.getChartData(map);
    }

    @Override
    public Flowable<ResultBean<List<RoutingInspectBean>>> getWorkRoutingInspectionListData(Map map) {
        return mMyApis.getWorkRoutingInspectionListData(map);
    }

    @Override
    public Flowable<ResultBean<List<WorkEventBean>>> getWorkEventListData(Map map) {
        return mMyApis.getWorkEventListData(map);
    }

    @Override
    public Flowable<StaticDataBean> getStatisticData(Map map) {
        return mMyApis.getStatisticData(map);
    }

    /**
     * The wrapped UndoTaskBean carries both a total and a list, which are separate fields.
     */
    @Override
    public Flowable<ResultBean<UndoTaskBean>> getUndoTask(Map map) {
        return mMyApis.getUndoTask(map);
    }

    @Override
    public Flowable<ResultBean<StudyGroupCodeInfo>> getStudyGroupInfo(Map map) {
        return mMyApis.getStudyGroupInfo(map);
    }

    @Override
    public Flowable<ResultBean<List<StudyInfo>>> getStudyInfo(Map map) {
        return mMyApis.getStudyInfo(map);
    }

    /**
     * Returns a bare PolicyBean, while updateGenRepairTacStatus below returns an untyped
     * ResultBean.
     */
    @Override
    public Flowable<PolicyBean> getGenRepairTacStatus(Map<String, Object> map) {
        return mMyApis.getGenRepairTacStatus(map);
    }

    @Override
    public Flowable<ResultBean> updateGenRepairTacStatus(Map<String, Object> map) {
        return mMyApis.updateGenRepairTacStatus(map);
    }

    @Override
    public Flowable<ResultBean> resetPwdToDefault(Map map) {
        return mMyApis.resetPwdToDefault(map);
    }

    @Override
    public Flowable<ResultBean<LinkedDevicesBean>> getLinkedDeviceData(Map map) {
        return mMyApis.getLinkedDeviceData(map);
    }

    /**
     * This and hasDeviceIgnore wrap an Integer, so the payload is a number rather than a bean.
     */
    @Override
    public Flowable<ResultBean<Integer>> openIgnoreStrategy(Map map) {
        return mMyApis.openIgnoreStrategy(map);
    }

    @Override
    public Flowable<ResultBean<Integer>> hasDeviceIgnore(Map map) {
        return mMyApis.hasDeviceIgnore(map);
    }

    @Override
    public Flowable<GPSrateBean> fetchGetGPSrate(Map map) {
        return mMyApis.getGPSrate(map);
    }

    /**
     * BusBean comes from the com.example.smartview package rather than this app's bean package.
     */
    @Override
    public Flowable<BusBean> fetchgetDeviceLink(Map<String, Object> map) {
        return mMyApis.getDeviceLink(map);
    }

    @Override
    public Flowable<VideoTreeBean> getVideoTree(Map<String, Object> map) {
        return mMyApis.getVideoTree(map);
    }

    @Override
    public Flowable<DeviceInfoBean> fetchGetDeviceInfoById(Map<String, Object> map) {
        return mMyApis.getDeviceInfoById(map);
    }

    /**
     * Raw MyHttpResponse with no type argument, so the payload is untyped and must be read by the
     * caller.
     */
    @Override
    public Flowable<MyHttpResponse> fetchDeviceOtherInfos(Map<String, Object> map) {
        return mMyApis.getDeviceOtherInfos(map);
    }

    @Override
    public Flowable<BusinessDetailBean> fetchDeviceLinkDetail(Map<String, Object> map) {
        return mMyApis.getDeviceLinkDetail(map);
    }

    @Override
    public Flowable<VideoRoleBean> fetchCheckVideoRole(Map<String, String> map) {
        return mMyApis.checkVideoRole(map);
    }

    @Override
    public Flowable<VideoUrlbean> getVideoUrl(Map map) {
        return mMyApis.getVideoUrl(map);
    }

    @Override
    public Flowable<ResultBean<VideoStataBean>> showVideoStata(Map map) {
        return mMyApis.showVideoStata(map);
    }

    @Override
    public Flowable<DeviceContralBean> fetchDeviceControl(Map<String, String> map) {
        return mMyApis.getDeviceControl(map);
    }

    /**
     * The payload type is Object, so no particular body shape is expected.
     */
    @Override
    public Flowable<ResultBean<Object>> fetchCloseSession(Map map) {
        return mMyApis.fetchCloseSession(map);
    }

    /**
     * Returns PingResBean from the equipment package, while fetchVideoPingCheck below returns the
     * different PingResultBean from the livedata package.
     */
    @Override
    public Flowable<PingResBean> fetchPingResult(Map<String, Object> map) {
        return mMyApis.getPingResult(map);
    }

    @Override
    public Flowable<PingResultBean> fetchVideoPingCheck(Map<String, String> map) {
        return mMyApis.videoPingCheck(map);
    }

    /**
     * Typed MyHttpResponse<Object>, unlike the raw MyHttpResponse used by the neighbouring calls.
     */
    @Override
    public Flowable<MyHttpResponse<Object>> fetchLaunchPing(Map<String, Object> map) {
        return mMyApis.getLaunchPing(map);
    }

    /**
     * Mapped to the API's getDeviceExceptAndLists.
     */
    @Override
    public Flowable<MyHttpResponse> fetchDeviceabNormalHistory(Map<String, Object> map) {
        return mMyApis.getDeviceExceptAndLists(map);
    }

    /**
     * Mapped to VideoLiveStop, which starts with a capital letter on the API side.
     */
    @Override
    public Flowable<MyHttpResponse> fetchVideoLiveStop(Map<String, String> map) {
        return mMyApis.VideoLiveStop(map);
    }

    /**
     * This method and the three adjust calls below all take string-only maps; the three return raw
     * MyHttpResponse.
     */
    @Override
    public Flowable<PressetListBean> getPrePosition(Map<String, String> map) {
        return mMyApis.getPrePosition(map);
    }

    @Override
    public Flowable<MyHttpResponse> adjustAperture(Map<String, String> map) {
        return mMyApis.adjustAperture(map);
    }

    @Override
    public Flowable<MyHttpResponse> adjustPrePosition(Map<String, String> map) {
        return mMyApis.adjustPrePosition(map);
    }

    @Override
    public Flowable<MyHttpResponse> adjustPTZControl(Map<String, String> map) {
        return mMyApis.adjustPTZControl(map);
    }

    /**
     * The three equipment tree calls each wrap a different bean, for the full list, the counts and
     * the search results.
     */
    @Override
    public Flowable<MyHttpResponse<EquipTreeTotalBean>> getEquipTreeList(Map<String, Object> map) {
        return mMyApis.getEquipTreeList(map);
    }

    @Override
    public Flowable<MyHttpResponse<EquipTreeCountBean>> getEquipTreeCountInfo(Map<String, Object> map) {
        return mMyApis.getEquipTreeCountInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<EquipTreeSearchTotalBean>> searchBranchOrDevice(Map<String, Object> map) {
        return mMyApis.searchBranchOrDevice(map);
    }

    /**
     * Returns a bare LocationInfoBean from the repair package, not a MyHttpResponse wrapper.
     */
    @Override
    public Flowable<LocationInfoBean> fetchGetLatAndLon(Map<String, Object> map) {
        return mMyApis.getLatAndLon(map);
    }

    @Override
    public Flowable<DeviceAreaBean> fetchGetDeviceArea(Map<String, Object> map) {
        return mMyApis.getDeviceArea(map);
    }

    @Override
    public Flowable<MyHttpResponse<OperationInfoBean>> getDeviceInfoByDeviceId(Map<String, Object> map) {
        return mMyApis.getDeviceInfoByDeviceId(map);
    }

    @Override
    public Flowable<MyHttpResponse<ProjectBranchTotalBean>> getProjectBranchList(Map<String, Object> map) {
        return mMyApis.getProjectBranchList(map);
    }

    /**
     * The four abnormal lookups each wrap their own bean; getAbnormalSystemParam yields
     * RepairSystemParamBean with system id, name and level.
     */
    @Override
    public Flowable<MyHttpResponse<AbnormalProjectBean>> getAbnormalProject(Map<String, Object> map) {
        return mMyApis.getAbnormalProject(map);
    }

    @Override
    public Flowable<MyHttpResponse<AbnormalLevelBean>> getAbnormalLevel(Map<String, Object> map) {
        return mMyApis.getAbnormalLevel(map);
    }

    @Override
    public Flowable<MyHttpResponse<AbnormalSystemBean>> getAbnormalSystem(Map<String, Object> map) {
        return mMyApis.getAbnormalSystem(map);
    }

    @Override
    public Flowable<MyHttpResponse<RepairSystemParamBean>> getAbnormalSystemParam(Map<String, Object> map) {
        return mMyApis.getAbnormalSystemParam(map);
    }

    /**
     * Shares its RepairDevicesBean result type with searchRepairDevice, so both can feed the same
     * handling.
     */
    @Override
    public Flowable<MyHttpResponse<RepairDevicesBean>> getAbnormalAreaAndDevices(Map<String, Object> map) {
        return mMyApis.getAbnormalAreaAndDevices(map);
    }

    @Override
    public Flowable<MyHttpResponse<RepairDevicesBean>> searchRepairDevice(Map<String, Object> map) {
        return mMyApis.searchRepairDevice(map);
    }

    /**
     * Returns a bare RepairDetailBean, unlike the MyHttpResponse-wrapped maintenance calls that
     * follow.
     */
    @Override
    public Flowable<RepairDetailBean> getRepairDetail(Map<String, Object> map) {
        return mMyApis.getRepairDetail(map);
    }

    @Override
    public Flowable<MyHttpResponse<MaintenanceDetailSimpleBean>> getMaintenanceDetailSimpleInfo(Map<String, Object> map) {
        return mMyApis.getMaintenanceDetailSimpleInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<MaintenanceRepairBean>> getMaintenanceRepairInfo(Map<String, Object> map) {
        return mMyApis.getMaintenanceRepairInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<MaintenanceBoidToIdBean>> changeMaintenanceBoidToId(Map<String, Object> map) {
        return mMyApis.changeMaintenanceBoidToId(map);
    }

    /**
     * The wrapped ResultCountBean holds a single int count, which reads 0 if the response left it
     * unset.
     */
    @Override
    public Flowable<MyHttpResponse<ResultCountBean>> submitRepairForm(Map<String, Object> map) {
        return mMyApis.submitRepairForm(map);
    }

    /**
     * The form map and the multipart body are sent as separate arguments; the returned url sits
     * four levels deep in RepairUploadResultBean.
     */
    @Override
    public Flowable<RepairUploadResultBean> uploadRepairFile(Map<String, Object> map, MultipartBody body) {
        return mMyApis.uploadRepairFile(map, body);
    }

    @Override
    public Flowable<MyHttpResponse<EventStatusResultBean>> getEventStatus(Map<String, Object> map) {
        return mMyApis.getEventStatus(map);
    }

    /**
     * Each element is a RepairUploadFileBean holding just a file name and a url.
     */
    @Override
    public Flowable<MyHttpResponse<ArrayList<RepairUploadFileBean>>> viewRepairUploadFile(Map<String, Object> map) {
        return mMyApis.viewRepairUploadFile(map);
    }

    /**
     * The device settings calls here each wrap their own equipment bean; getDeviceTypeList,
     * getDeviceWanList and getDevicePerformInfo wrap lists.
     */
    @Override
    public Flowable<MyHttpResponse<DeviceNetworkWanBean>> getDeviceNetworkSettingInfo(Map<String, Object> map) {
        return mMyApis.getDeviceNetworkSettingInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceNetworkVlanBean>> getDeviceNetworkVlanInfo(Map<String, Object> map) {
        return mMyApis.getDeviceNetworkVlanInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<AppDeviceTypeBean>>> getDeviceTypeList(Map<String, Object> map) {
        return mMyApis.getDeviceTypeList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<DeviceWanBean>>> getDeviceWanList(Map<String, Object> map) {
        return mMyApis.getDeviceWanList(map);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceLinkSettingBean>> getDeviceLinkSettingInfo(Map<String, Object> map) {
        return mMyApis.getDeviceLinkSettingInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceSignalCheckParamBean>> getDeviceSignalCheckInfo(Map<String, Object> map) {
        return mMyApis.getDeviceSignalCheckInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<DevicePerformBean>>> getDevicePerformInfo(Map<String, Object> map) {
        return mMyApis.getDevicePerformInfo(map);
    }

    @Override
    public Flowable<MyHttpResponse<DeviceDetailBean>> getDeviceBaseInfo(Map<String, Object> map) {
        return mMyApis.getDeviceBaseInfo(map);
    }

    /**
     * The four calls from here on return raw MyHttpResponse, so the caller gets no typed payload.
     */
    @Override
    public Flowable<MyHttpResponse> getEquipmentBaseBodyData(Map<String, Object> map) {
        return mMyApis.getEquipmentBaseBodyData(map);
    }

    @Override
    public Flowable<MyHttpResponse> getEquipmentBaseData(Map<String, Object> map) {
        return mMyApis.getEquipmentBaseData(map);
    }

    @Override
    public Flowable<MyHttpResponse> commonRequestForEmpty(Map<String, Object> map) {
        return mMyApis.commonRequestForEmpty(map);
    }

    @Override
    public Flowable<MyHttpResponse> repairReminders(Map<String, Object> map) {
        return mMyApis.repairReminders(map);
    }

    /**
     * Mapped to CleanAbnormalInfoStatus, capitalized on the API side, and wraps ResultCount, a
     * different type from ResultCountBean.
     */
    @Override
    public Flowable<ResultBean<ResultCount>> cleanAbnormalInfoStatus(Map map) {
        return mMyApis.CleanAbnormalInfoStatus(map);
    }

    /**
     * The payload is a bare Integer inside ResultBean.
     */
    @Override
    public Flowable<ResultBean<Integer>> endEvent(Map map) {
        return mMyApis.endEvent(map);
    }
}
