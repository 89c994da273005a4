/*
 * Declares the app's network calls as one stateless interface. Each method takes its request
 * fields in a map, and some also take a leading url or phone string or a MultipartBody. Each
 * returns an RxJava Flowable, whose parsed response reaches the caller only after subscribing.
 * Responses come in three shapes: wrapped in ResultBean, wrapped in MyHttpResponse, or as a bare
 * bean. Callers must unwrap each one as its signature says. No order of calls is imposed between
 * methods.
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

/**
 * Parameters typed as a raw Map accept any key and value types, so nothing at compile time checks
 * that a caller supplied the fields a request needs. Methods typed Map<String, Object> or
 * Map<String, String> at least force string keys, and the latter also forces string values.
 */
public interface HttpHelper {

    /**
     * The first four calls share one shape: a phone string passed apart from the other fields, and
     * a raw ResultBean. Because ResultBean is generic elsewhere in this interface, a raw one
     * leaves its payload unchecked, and a caller reading it must cast.
     */
    Flowable<ResultBean> checkVerifyCode(String e164Str, Map params);

    /**
     * Same argument order as checkVerifyCode: the phone string first, then the map. Swapping them
     * still compiles only if the map is passed as a string, so the order is enforced by the types.
     */
    Flowable<ResultBean> sendVerifyMsgToPhone(String e164Str, Map params);

    /**
     * Returns a raw ResultBean like its neighbours, so only the envelope is typed and any data
     * inside it must be cast by the reader.
     */
    Flowable<ResultBean> resetPwd(String e164Str, Map params);

    /**
     * createProject answers with an untyped ResultBean, while retrieveProject below, with the same
     * arguments, gets a typed List<ProjectInfo> payload that needs no cast.
     */
    Flowable<ResultBean> createProject(String e164Str, Map params);

    /**
     * Takes no phone string and has no ResultBean envelope; the response is parsed straight into
     * RefreshSid, so whatever it reports is read from that bean itself.
     */
    Flowable<RefreshSid> fetchRefresSid(Map params); //刷新sid

    /**
     * The payload is typed as List<ProjectInfo>, so callers get the list without a cast. An empty
     * list and a missing payload are still separate outcomes to check.
     */
    Flowable<ResultBean<List<ProjectInfo>>> retrieveProject(String e164Str, Map params);


    /**
     * justRequest sends only a map and returns an untyped ResultBean, so it suits calls whose
     * reply content the caller does not need typed.
     */
    Flowable<ResultBean> justRequest(Map params);

    /**
     * Differs from justRequest only by the url argument placed before the map. getIpLogin,
     * fetchGetGuideImage, getProjectImgs and getUnitInfo follow the same url-then-map pattern.
     */
    Flowable<ResultBean> justRequestWithUrl(String url, Map params);

    /**
     * The body is Map<String, Object>, so values may be numbers or nested objects rather than
     * text. The reply is a bare ScanResultBean with no wrapper.
     */
    Flowable<ScanResultBean> fetchGetDeviceBean(Map<String, Object> body);

    /**
     * The version check yields AppVersionBean directly, with no ResultBean envelope around it.
     */
    Flowable<AppVersionBean> fetchCheckAppVersion(Map params);

    /**
     * confirmWorkLog returns a raw ResultBean. The two calls after it take Map<String, String>, so
     * every value must already be turned into text before the call.
     */
    Flowable<ResultBean> confirmWorkLog(Map params);

    //tododata  本月待办

    Flowable<ResultBean<ToDoItemBean>> fetchGetToDoStatues(Map<String, String> params);

    //获取未完成任务
    Flowable<UnDoneChartBean> fetchGetUnDoneChartBean(Map<String, String> params);

    /**
     * testfetchLogin yields a bare LoginBean. getIpStartLogin and getIpLogin below wrap their
     * login data in ResultBean, so the two paths must be unwrapped differently.
     */
    Flowable<LoginBean> testfetchLogin(Map params);

    /**
     * 检测 ip 并 获取启动页 图片
     */
    Flowable<ResultBean<GetIpStartLoginBean>> getIpStartLogin(Map provinceBean);

    // 获取引导页图片
    Flowable<GuideViewBean> fetchGetGuideImage(String url, Map<String, String> map);

    /**
     * The login url is its own argument, so the same request map can go to whichever address the
     * caller passes. The start-page variant above takes the map alone.
     */
    Flowable<ResultBean<GetIpLoginBean>> getIpLogin(String loginUrl, Map provinceBean);

    /**
     * 获取项目图片
     *
     * @param loginUrl
     * @param mapRequest
     * @return
     */
    Flowable<ResultBean<ProjectImgsBean>> getProjectImgs(String loginUrl, Map mapRequest);

    /**
     * fetch getUnitInfo
     *
     * @param loginurl
     * @param requestBodyMap
     * @return
     */
    Flowable<ResultBean<ArrayList<UnitBean>>> getUnitInfo(String loginurl, Map requestBodyMap);

    /**
     * fetch getUnitInfo and user role
     */
    Flowable<ResultBean<ArrayList<UnitBean>>> getUnitAndRoleInfo(Map requestBodyMap);

    /*
     * 修改密码
     */
    Flowable<ResultBean<String>> updatePassword(Map map);

    /**
     * 系统单位用户数量查询
     *
     * @return
     */
    Flowable<ResultBean<UserCountBean>> getSystemUserCount(Map map);

    /**
     * 命令和应答
     *
     * @param map
     * @return
     */
    Flowable<HistoryBean> historyMessage(Map map);

    /**
     * getMessageStatus and getIconData return bare beans, whereas getUserInfo and the user-list
     * calls after them wrap payloads in ResultBean. OnlineUserStatus alone requires a
     * LinkedHashMap, whose iteration follows insertion order, so callers must build that exact
     * type and cannot pass another Map.
     */
    Flowable<GetStatusBean> getMessageStatus(Map map);

    // 消息提示
    Flowable<IconDataBean> getIconData(Map map);

    /**
     * 用户信息查询
     *
     * @param map
     * @return
     */
    Flowable<ResultBean<UserInfoBean>> getUserInfo(Map map);

    /*
     * 查看单位下用户列表
     */
    Flowable<ResultBean<ArrayList<UserBean>>> getUserList(Map map);
    /*
     * 查看单位数量
     */
    Flowable<ResultBean<ArrayList<UserOnlineCountBean>>> getUserOnlineCount(Map map);

    // 在线用户状态
    Flowable<TestBean> OnlineUserStatus(LinkedHashMap map);

    /* 上传项目位置信息 */
    Flowable<TestBean> fetchSaveGPS(Map url);

    // 登记进度
    Flowable<ResultBean<TaskProgressListBean>> getTaskProgressList(Map map);

    // 任务进度
    Flowable<ResultBean<TaskProgressBean>> getTaskProgress(Map map);

    // 未完成任务
    Flowable<ResultBean<List<WorkOrderBean>>> getWorkOrderListData(Map map);

    // 接收任务
    Flowable<ResultBean<WorkReceiveBean>> getWorkReceiveData(Map map);

    // 开始执行和执行异常
    Flowable<ResultBean<List<WorkExceptionBean>>> getWorkExceptionListData(Map map);

    // 工作日志
    Flowable<ResultBean<WorkLogBean>> getWorkLogData(Map map);

    // 获取图表数据
    Flowable<ResultBean<ChartBean>> getChartData(Map map);

    // 未完成任务列表
    Flowable<ResultBean<List<RoutingInspectBean>>> getWorkRoutingInspectionListData(Map map);

    // 巡检工单
    Flowable<ResultBean<List<WorkEventBean>>> getWorkEventListData(Map map);

    // 信息统计
    Flowable<StaticDataBean> getStatisticData(Map map);

    // 获取待办任务
    Flowable<ResultBean<UndoTaskBean>> getUndoTask(Map map);

    // 创建班组编码，保存班组信息
    Flowable<ResultBean<StudyGroupCodeInfo>> getStudyGroupInfo(Map map);

    // 获取培训课件列表
    Flowable<ResultBean<List<StudyInfo>>> getStudyInfo(Map map);

    /**
     * Both policy-status calls type the map as Map<String, Object>. The read returns PolicyBean
     * directly, while the update answers with a raw ResultBean whose payload is unchecked.
     */
    Flowable<PolicyBean> getGenRepairTacStatus(Map<String, Object> map);

    /**
     * Pairs with getGenRepairTacStatus above: same map type but a different reply shape, so the
     * two results cannot be handled by the same unwrapping code.
     */
    Flowable<ResultBean> updateGenRepairTacStatus(Map<String, Object> map);

    /**
     * Unlike resetPwd, no phone string is passed here; every field travels in the raw map. The two
     * ResultBean<Integer> calls that follow return a number rather than a boolean, so callers
     * interpret the integer themselves.
     */
    Flowable<ResultBean> resetPwdToDefault(Map map);

    /**
     * 根据用户信息  获取用户的报警器
     */

    Flowable<ResultBean<LinkedDevicesBean>> getLinkedDeviceData(Map map);


    /**
     * 判断权限
     * */
    Flowable<ResultBean<Integer>> openIgnoreStrategy(Map map);


    /**
     * 判断权限
     * */
    Flowable<ResultBean<Integer>> hasDeviceIgnore(Map map);

    /*****************************夜视分割****************************
     *
     ***/
    //刷新button gps rate
    Flowable<GPSrateBean> fetchGetGPSrate(Map map);

    //获得 设备联动
    Flowable<BusBean> fetchgetDeviceLink(Map<String, Object> map);

    //获得视频监控
    Flowable<VideoTreeBean> getVideoTree(Map<String, Object> map);

    //查询视频的状态
    Flowable<DeviceInfoBean> fetchGetDeviceInfoById(Map<String, Object> map);//TODO 修改为联动设备接口返回值

    //查询视频的状态
    Flowable<MyHttpResponse> fetchDeviceOtherInfos(Map<String, Object> map);//TODO 修改为联动设备接口返回值

    //联动列表中的设备
    Flowable<BusinessDetailBean> fetchDeviceLinkDetail(Map<String, Object> map);//TODO 修改为联动设备接口返回值


    //拿到 视频的权限
    Flowable<VideoRoleBean> fetchCheckVideoRole(Map<String, String> map);

    /**
     * getVideoUrl returns a bare VideoUrlbean, while showVideoStata just below wraps
     * VideoStataBean in ResultBean, so these neighbouring video calls are unwrapped differently.
     */
    Flowable<VideoUrlbean> getVideoUrl(Map map);

    /**
     * The only video call in this group with a typed ResultBean envelope, so its payload needs no
     * cast.
     */
    Flowable<ResultBean<VideoStataBean>> showVideoStata(Map map);

    /**
     * Device control takes Map<String, String>, so numeric command values must be sent as strings.
     * The close-session call after it returns ResultBean<Object>, leaving its payload untyped.
     */
    Flowable<DeviceContralBean> fetchDeviceControl(Map<String, String> map);

    /**
    * 关闭连接
    * */
    Flowable<ResultBean<Object>> fetchCloseSession(Map map);

    //ping 诊断
    Flowable<PingResBean> fetchPingResult(Map<String, Object> map);

    /**
     * fetchVideoPingCheck takes string values and returns PingResultBean from the livedata
     * package. That is a different type from the PingResBean returned by fetchPingResult, so code
     * handling one cannot take the other without converting. From the ping calls onward, most
     * replies use the MyHttpResponse wrapper, and several are raw MyHttpResponse with an unchecked
     * payload.
     */
    Flowable<PingResultBean> fetchVideoPingCheck(Map<String, String> map);

    //设备状态异常再次发起
    Flowable<MyHttpResponse<Object>> fetchLaunchPing(Map<String, Object> map);


    //ping 2
    Flowable<MyHttpResponse> fetchDeviceabNormalHistory(Map<String, Object> map);

    /**
     * 视频停止
     */
    Flowable<MyHttpResponse> fetchVideoLiveStop(Map<String, String> map);

    /**
     *预置位列表获取
     */
    Flowable<PressetListBean> getPrePosition(Map<String, String> map);

    /**
     * 光圈调整
     */
    Flowable<MyHttpResponse> adjustAperture(Map<String, String> map);

    /**
     * 预置位调整
     */
    Flowable<MyHttpResponse> adjustPrePosition(Map<String, String> map);

    /**
     * 云台控制
     */
    Flowable<MyHttpResponse> adjustPTZControl(Map<String, String> map);

    /**
     * 查询系统所有边界Id接口
     */
    Flowable<MyHttpResponse<EquipTreeTotalBean>> getEquipTreeList(Map<String, Object> map);

    /**
     * 查询单独边界信息接口
     */
    Flowable<MyHttpResponse<EquipTreeCountBean>> getEquipTreeCountInfo(Map<String, Object> map);

    /**
     * 搜索边界或设备接口
     */
    Flowable<MyHttpResponse<EquipTreeSearchTotalBean>> searchBranchOrDevice(Map<String, Object> map);

    /**
     * 查询设备经纬度信息
     * @param map
     * @return
     */
    Flowable<LocationInfoBean> fetchGetLatAndLon(Map<String, Object> map);

    /**
     * 查询设备区域信息
     * @param map
     * @return
     */
    Flowable<DeviceAreaBean> fetchGetDeviceArea(Map<String, Object> map);

    /**
     * 通过设备ID查询单个设备运行信息接口
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<OperationInfoBean>> getDeviceInfoByDeviceId(Map<String, Object> map);

    /**
     * 查询系统所有边界接口
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<ProjectBranchTotalBean>> getProjectBranchList(Map<String, Object> map);

    /**
     * 获取异常位置区域
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<AbnormalProjectBean>> getAbnormalProject(Map<String, Object> map);

    /**
     * 获取异常级别
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<AbnormalLevelBean>> getAbnormalLevel(Map<String, Object> map);

    /**
     * 获取异常系统
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<AbnormalSystemBean>> getAbnormalSystem(Map<String, Object> map);

    /**
     * 修复系统参数
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<RepairSystemParamBean>> getAbnormalSystemParam(Map<String, Object> map);

    /**
     * 根据 条件（位置区域 设备状态 异常级别 异常系统 监控对象 报修人 ） 获取设备
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<RepairDevicesBean>> getAbnormalAreaAndDevices(Map<String, Object> map);

    /**
     * 搜索设备接口
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<RepairDevicesBean>> searchRepairDevice(Map<String, Object> map);

    /**
     * 获取报修单信息
     * @param map
     * @return
     */
    Flowable<RepairDetailBean> getRepairDetail(Map<String, Object> map);

    /**
     * 通过设备ID获取用以修复提醒的静默及对应参数
     * Bid
     * (bid, deviceId)
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<MaintenanceDetailSimpleBean>> getMaintenanceDetailSimpleInfo(Map<String, Object> map);

    /**
     * 获取检修修复信息
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<MaintenanceRepairBean>> getMaintenanceRepairInfo(Map<String, Object> map);

    /**
     * 将boid转换为id
     * BO短地址
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<MaintenanceBoidToIdBean>> changeMaintenanceBoidToId(Map<String, Object> map);

    /**
     * 返回选中的映射对应 异常系统 异常级别 异常项目
     * 异常系统idList  异常项目idList  异常级别idList  监控对象Id  当前用户Id   检修报修方式(0或1） [0:代维监控报修（手动报修） 1:检修生成的修复建议（自动报修）]
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<ResultCountBean>> submitRepairForm(Map<String, Object> map);

    /**
     * 修复上传附件
     * @param map
     * @param body 文件
     * @return
     */
    Flowable<RepairUploadResultBean> uploadRepairFile(Map<String, Object> map, MultipartBody body);
      //1237 待处理
    /**
     *状态值(1234567待处理，待协同，待接单，处理中29: 待评价，待进行高风险预警,30：待执行高风险作业记录,31：待执行作业预警,33：待异常升级，——则查去待处理的接口 (getEventStatus) 数量的值
     * 0为全部
     * 其次为后面的数量
     */
    Flowable<MyHttpResponse<EventStatusResultBean>> getEventStatus(Map<String, Object> map);

    /**
     * 获取已上传的修复附件
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<ArrayList<RepairUploadFileBean>>> viewRepairUploadFile(Map<String, Object> map);

    /**
     * 获取设备网络设置
     * 返回设备WAN列表数据
     * 设备id
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<DeviceNetworkWanBean>> getDeviceNetworkSettingInfo(Map<String, Object> map);

    /**
     * 获取设备CVLAN设置数据
     * WAN口idStr
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<DeviceNetworkVlanBean>> getDeviceNetworkVlanInfo(Map<String, Object> map);

    /**
     * 下拉获取设备类型列表
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<List<AppDeviceTypeBean>>> getDeviceTypeList(Map<String, Object> map);

    /**
     * 下拉获取设备WAN列表
     * deviceId
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<List<DeviceWanBean>>> getDeviceWanList(Map<String, Object> map);

    /**
     * 链路配置流程测试获取基本数据
     * 设备ID boid
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<DeviceLinkSettingBean>> getDeviceLinkSettingInfo(Map<String, Object> map);

    /**
     * 链路配置信号测试查询信号质量检测参数接口
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<DeviceSignalCheckParamBean>> getDeviceSignalCheckInfo(Map<String, Object> map);

    /**
     * 批量获取设备运行信息
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<List<DevicePerformBean>>> getDevicePerformInfo(Map<String, Object> map);

    /**
     * 返回设备基本信息
     * @param map
     * @return
     */
    Flowable<MyHttpResponse<DeviceDetailBean>> getDeviceBaseInfo(Map<String, Object> map);

    /**
     * 返回设备链接状态
     * @param map
     * @return
     */
    Flowable<MyHttpResponse> getEquipmentBaseBodyData(Map<String, Object> map);

    /**
     * 返回设备基础信息
     * @param map
     * @return
     */
    Flowable<MyHttpResponse> getEquipmentBaseData(Map<String, Object> map);

    /**
     * 通用请求
     * @param map
     * @return
     */
    Flowable<MyHttpResponse> commonRequestForEmpty(Map<String, Object> map);

    /**
     * 修复提醒检修代维等接口
     * @param map
     * @return
     */
    Flowable<MyHttpResponse> repairReminders(Map<String, Object> map);

    /**
     * 修复提醒清除
     * @param map
     * @return
     */
    Flowable<ResultBean<ResultCount>> cleanAbnormalInfoStatus(Map map);

    /**
     * 结束事件
     * @param map
     * @return
     */
    Flowable<ResultBean<Integer>> endEvent(Map map);
}
