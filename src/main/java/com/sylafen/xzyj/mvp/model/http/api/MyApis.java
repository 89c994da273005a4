/*
 * Declares the app's HTTP endpoints as a Retrofit service whose methods each return an RxJava
 * Flowable, so a request is built from the method's annotations, sent when the Flowable is
 * subscribed, and parsed into the declared bean type. Most methods POST to the same relative path
 * "jd" and put every parameter in the query string through a QueryMap, so on the client side only
 * the map contents and the response type tell those calls apart. A second group takes a full
 * address through a Url argument and adds a "baseUrl:no" header; when that address is absolute it
 * replaces the base address instead of resolving against it. File upload goes to "uf" with
 * parameters in the query and a multipart body, and one call sends its map as a form-encoded body
 * instead. Responses arrive wrapped in ResultBean or MyHttpResponse, sometimes with no type
 * argument, or as a bare bean.
 */
package com.sylafen.xzyj.mvp.model.http.api;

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

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime, so none of these methods has a
 * body. A new endpoint needs an HTTP method annotation, plus a Url parameter when that annotation
 * has no path. Each call yields a cold Flowable: a network request is made for each subscription,
 * and nothing is sent if the Flowable is never subscribed.
 */
public interface MyApis {
    /**
     * The trailing slash matters when this value is the base for relative paths such as "jd" and
     * "uf". Relative paths resolve like browser links: with the slash they are appended after the
     * portal/r/ segment. Without it, the last segment would be dropped and the request would reach
     * a different path.
     */
    public static final String HOST = "http://server.example:8088/portal/r/";

    /**
     * 待处理事务统计信息
     */
    @POST("jd")
    Flowable<ResultBean<ToDoItemBean>> getToDoStatues(@QueryMap Map<String, String> map);

    /**
     * 获取统计信息
     */
    @POST("jd")
    Flowable<StaticDataBean> getStatisticData(@QueryMap Map<String, String> map);

    /**
     * 获取用户与项目单位信息
     */
    @POST("jd")
    Flowable<ResultBean<ArrayList<UnitBean>>> getUnitAndRoleInfo(@QueryMap Map<String, String> map);

    /**
     * 获取单位信息
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<ResultBean<ArrayList<UnitBean>>> getUnitInfo(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取用户列表,间接获取unid
     */
    @POST("jd")
    Flowable<ResultBean<ArrayList<UserBean>>>getUserList(@QueryMap Map<String, String> map);

    /**
     * App获取状态
     */
    @POST("jd")
    Flowable<GetStatusBean> getStatus(@QueryMap Map<String, String> map);

    /**
     * 获取个人用户明细
     */
    @POST("jd")
    Flowable<ResultBean<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> map);

    /**
     * 视频流历史信息
     */
    @POST("jd")
    Flowable<HistoryBean> getHistoryMessage(@QueryMap Map<String, String> map);

    /**
     * 首页图标信息
     */
    @POST("jd")
    Flowable<IconDataBean> getIconData(@QueryMap Map<String, String> map);

    /**
     * 数据管理，设备绑定
     */
    @POST("jd")
    Flowable<BusBean> getDeviceLink(@QueryMap Map<String, Object> map);

    /**
     * 数据管理，设备绑定详情
     */
    @POST("jd")
    Flowable<BusinessDetailBean> getDeviceLinkDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取图片接口
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<GuideViewBean> getGuidImage(@Url String url, @QueryMap Map<String, String> map);


    /**
     * The raw ResultBean leaves its type parameter unbound, so any payload in the response is not
     * mapped to a specific bean. Which server action runs depends wholly on the entries the caller
     * puts in the map, because the path is shared with most other methods here.
     */
    @POST("jd")
    Flowable<ResultBean> justRequest(@QueryMap Map<String, String> map);

    /**
     * 用来确认工程进度等
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<ResultBean> justRequestWithUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 获取图片接口
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<ResultBean<ProjectImgsBean>> getProjectImgs(@Url String url, @QueryMap Map<String, String> map);
    /**
     * 用户在线统计图
     */
    @POST("jd")
    Flowable<ResultBean<ArrayList<UserOnlineCountBean>>> getUserOnlineCount(@QueryMap Map<String, String> map);

    /**
     * 用户统计总数
     */
    @POST("jd")
    Flowable<ResultBean<UserCountBean>> getSystemUserCount(@QueryMap Map<String, String> map);

    /**
     * 清空异常信息
     */
    @POST("jd")
    Flowable<ResultBean<ResultCount>> CleanAbnormalInfoStatus(@QueryMap Map<String, String> map);

    /**
     * 注册
     */
    @POST("jd")
    Flowable<LoginBean> tagetData(@QueryMap Map<String, String> map);


    /**
     * 登陆
     */
    @POST("jd")
    Flowable<LoginBean> testlogin(@QueryMap Map<String, String> map);

    /**
     * 获取GPS频率
     */
    @POST("jd")
    Flowable<GPSrateBean> getGPSrate(@QueryMap Map<String, String> map);

    /**
     * 获取工单分类数量
     */
    @POST("jd")
    Flowable<ResultBean<TaskProgressBean>> getTaskProgress(@QueryMap Map<String, String> map);

    /**
     * 获取工单统计数据
     */
    @POST("jd")
    Flowable<UnDoneChartBean> getUnDoneChartBean(@QueryMap Map<String, String> map);

    /**
     * 获取图表统计数据
     */
    @POST("jd")
    Flowable<ResultBean<ChartBean>> getChartData(@QueryMap Map<String, String> map);

    /**
     * 获取任务进度计划列表
     */
    @POST("jd")
    Flowable<ResultBean<TaskProgressListBean>> getTaskProgressList(@QueryMap Map<String, String> map);

    /**
     * 获取未完成任务
     */
    @POST("jd")
    Flowable<ResultBean<UndoTaskBean>> getUndoTask(@QueryMap Map<String, String> map);


    /**
     * 获取视频地址
     */
    @POST("jd")
    Flowable<VideoUrlbean> getVideoUrl(@QueryMap Map<String, String> map);


    /**
     * 扣费策略
     */
    @POST("jd")
    Flowable<PolicyBean> getGenRepairTacStatus(@QueryMap Map<String, Object> map);

    /**
     * This is the write counterpart of getGenRepairTacStatus, on the same path with an
     * Object-valued map. Retrofit turns each map value into a query string through its string
     * converter, which by default uses toString. A null key or a null value in the map makes
     * Retrofit throw IllegalArgumentException when the request is built, before anything is sent.
     * Numbers and booleans can go in directly, but a value whose toString is not meant for URLs
     * will be sent as that text.
     */
    @POST("jd")
    Flowable<ResultBean> updateGenRepairTacStatus(@QueryMap Map<String, Object> map);

    /**
     * 视频预置位
     */
    @POST("jd")
    Flowable<PressetListBean> getPrePosition(@QueryMap Map<String, String> map);

    /**
     * 关闭视频流
     */
    @POST("jd")
    Flowable<MyHttpResponse> VideoLiveStop(@QueryMap Map<String, String> map);

    /**
     * 保存GPS
     */
    @POST("jd")
    Flowable<TestBean> saveGPS(@QueryMap Map<String, String> map);

    /**
     * 获取定位
     */
    @POST("jd")
    Flowable<LocationInfoBean> getLatAndLon(@QueryMap Map<String, Object> map);

    //--------------排故模块-----------

    /**
     * 获取异常信息
     */
    @POST("jd")
    Flowable<DeviceAreaBean> getDeviceArea(@QueryMap Map<String, Object> map);

    /**
     * 根据扫码信息获取设备信息
     */
    @POST("jd")
    Flowable<ScanResultBean> getDeviceInfo(@QueryMap Map<String, Object> map);

    /**
     * 查询IP方式登录的地址
     */
    @Headers("baseUrl:no")
    @POST
    Flowable<ResultBean<GetIpLoginBean>> getIPLogin(@Url String url,@Query("projectName") String projectName);

    /**
     * 验证验证码的合法性
     */
    @Headers("baseUrl:no")
    @GET
    Flowable<ResultBean> checkVerifyCode(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 通过IP方式登录,返回相关的配置
     */
    @POST("jd")
    Flowable<ResultBean<GetIpStartLoginBean>> getIpStartLogin(@QueryMap Map<String, String> map);

    /**
     * 根据设备ID获取设备详情，排故详情
     */
    @POST("jd")
    Flowable<DeviceInfoBean> getDeviceInfoById(@QueryMap Map<String, Object> map);

    /**
     * 获取设备其他信息
     */
    @POST("jd")
    Flowable<MyHttpResponse> getDeviceOtherInfos(@QueryMap Map<String, Object> map);
    
    /**
     * This returns RepairDetailBean as the whole response body rather than inside ResultBean or
     * MyHttpResponse. The bean itself must therefore describe the top level of the server's reply,
     * including any status fields.
     */
    @POST("jd")
    Flowable<RepairDetailBean> getRepairDetail(@QueryMap Map<String, Object> map);
    
    //重置密码的访问连接
    @Headers("baseUrl:no")
    @GET
    Flowable<ResultBean> resetPwd(@Url String url,@QueryMap Map<String, String> map);

    /**
     * 获取新的sid
     */
    @POST("jd")
    Flowable<RefreshSid> refreshSid(@QueryMap Map<String, String> map);

    
    /**
     * A bare GET with no path is only legal because of the Url argument. Retrofit also rejects a
     * Url parameter placed after a Query parameter, so the address must stay the first argument.
     * If the string passed is absolute, it is used as-is and the base address is ignored. If it is
     * relative, it is resolved against the base address. The list type argument is kept by
     * Retrofit, so the converter can build ProjectInfo elements rather than untyped maps.
     */
    @Headers("baseUrl:no")
    @GET
    Flowable<ResultBean<List<ProjectInfo>>> retrieveProject(@Url String url,@QueryMap Map<String, String> map);

    /**
     * 服务端获取当天是否有设备线路巡检
     */
    @POST("jd")
    Flowable<ResultBean<Integer>> hasDeviceIgnore(@QueryMap Map<String, String> map);

    /**
     * 获取巡检工单
     */
    @POST("jd")
    Flowable<ResultBean<List<RoutingInspectBean>>> getWorkRoutingInspectionListData(@QueryMap Map<String, String> map);

    /**
     * 启用策略
     */
    @POST("jd")
    Flowable<ResultBean<Integer>> openIgnoreStrategy(@QueryMap Map<String, String> map);

    /**
     * 服务端获取固定设备信息
     */
    @POST("jd")
    Flowable<DeviceContralBean> getDeviceControl(@QueryMap Map<String, String> map);
    //设备链接是否正常
    @POST("jd")
    Flowable<ResultBean<VideoStataBean>> showVideoStata(@QueryMap Map<String, String> map);

    /**
     * 操作设备,调整焦距
     */
    @POST("jd")
    Flowable<MyHttpResponse> adjustAperture(@QueryMap Map<String, String> map);

    /**
     * 操作设备,调整预置位
     */
    @POST("jd")
    Flowable<MyHttpResponse> adjustPrePosition(@QueryMap Map<String, String> map);

    /**
     * 操作设备,云台控制
     */
    @POST("jd")
    Flowable<MyHttpResponse> adjustPTZControl(@QueryMap Map<String, String> map);

    /**
     * 判断用户的密码状态，是不是默认密码或者重复等有错的情况
     */
    @POST("jd")
    Flowable<ResultBean<String>> updatePassword(@QueryMap Map<String, String> map);

    /**
     * 获取工单列表
     */
    @POST("jd")
    Flowable<ResultBean<List<WorkOrderBean>>> getWorkOrderListData(@QueryMap Map<String, String> map);

    /**
     * 获取工单接单列表
     */
    @POST("jd")
    Flowable<ResultBean<WorkReceiveBean>> getWorkReceiveData(@QueryMap Map<String, String> map);

    /**
     * 获取工单事件列表
     */
    @POST("jd")
    Flowable<ResultBean<List<WorkEventBean>>> getWorkEventListData(@QueryMap Map<String, String> map);

    /**
     * 获取工单异常列表
     */
    @POST("jd")
    Flowable<ResultBean<List<WorkExceptionBean>>> getWorkExceptionListData(@QueryMap Map<String, String> map);

    /**
     * 获取巡检工单巡检日志
     */
    @POST("jd")
    Flowable<ResultBean<WorkLogBean>> getWorkLogData(@QueryMap Map<String, String> map);

    /**
     * 获取学习组信息
     */
    @POST("jd")
    Flowable<ResultBean<StudyGroupCodeInfo>> getStudyGroupInfo(@QueryMap Map<String, String> map);

    /**
     * 获取学习信息列表
     */
    @POST("jd")
    Flowable<ResultBean<List<StudyInfo>>> getStudyInfo(@QueryMap Map<String, String> map);

    /**
     * 获取视频流ping结果
     */
    @POST("jd")
    Flowable<PingResultBean> videoPingCheck(@QueryMap Map<String, String> map);
    /**
     * 查询视频自动刷新选项
     */
    @POST("jd")
    Flowable<VideoRoleBean> checkVideoRole(@QueryMap Map<String, String> map);
    /**
     * 确认巡检日志
     */
    @POST("jd")
    Flowable<ResultBean> confirmWorkLog(@QueryMap Map<String, String> map);

    /**
     * 获取设备异常和物联设备列表
     */
    @POST("jd")
    Flowable<MyHttpResponse> getDeviceExceptAndLists(@QueryMap Map<String, Object> map);

    /**
     * 获取物联设备列表和预置位
     */
    @POST("jd")
    Flowable<MyHttpResponse<OperationInfoBean>> getDeviceInfoByDeviceId(@QueryMap Map<String, Object> map);

    /**
     * 获取ping结果
     */
    @POST("jd")
    Flowable<PingResBean> getPingResult(@QueryMap Map<String, Object> map);

    /**
     * 发起ping
     */
    @POST("jd")
    Flowable<MyHttpResponse<Object>> getLaunchPing(@QueryMap Map<String, Object> map);

    /**
     * 获取视频树列表
     */
    @POST("jd")
    Flowable<VideoTreeBean> getVideoTree(@QueryMap Map<String, Object> map);

    /**
     * 获取设备异常和物联设备
     */
    @POST("jd")
    Flowable<ResultBean<LinkedDevicesBean>> getLinkedDeviceData(@QueryMap Map<String, String> map);

    /**
     * 结束事件
     */
    @POST("jd")
    Flowable<ResultBean<Integer>> endEvent(@QueryMap Map<String, String> map);

    /**
     * 关闭会话
     */
    @POST("jd")
    Flowable<ResultBean<Object>> fetchCloseSession(@QueryMap Map<String, String> map);

    //排故模块代码部分
    /**
     * 获取异常归属系统
     */
    @POST("jd")
    Flowable<MyHttpResponse<AbnormalSystemBean>> getAbnormalSystem(@QueryMap Map<String, Object> map);

    /**
     * 获取异常归属系统参数
     */
    @POST("jd")
    Flowable<MyHttpResponse<RepairSystemParamBean>> getAbnormalSystemParam(@QueryMap Map<String, Object> map);

    /**
     * 获取异常等级
     */
    @POST("jd")
    Flowable<MyHttpResponse<AbnormalLevelBean>> getAbnormalLevel(@QueryMap Map<String, Object> map);

    /**
     * 获取设备
     */
    @POST("jd")
    Flowable<MyHttpResponse<RepairDevicesBean>> getAbnormalAreaAndDevices(@QueryMap Map<String, Object> map);

    /**
     * 搜索设备
     */
    @POST("jd")
    Flowable<MyHttpResponse<RepairDevicesBean>> searchRepairDevice(@QueryMap Map<String, Object> map);

    /**
     * 提交排故表单
     */
    @POST("jd")
    Flowable<MyHttpResponse<ResultCountBean>> submitRepairForm(@QueryMap Map<String, Object> map);

    /**
     * 上传排故文件
     */
    @POST("uf")
    Flowable<RepairUploadResultBean> uploadRepairFile(@QueryMap Map<String, Object> map, @Body MultipartBody multipartBody);

    /**
     * 获取积压项目
     */
    @POST("jd")
    Flowable<MyHttpResponse<AbnormalProjectBean>> getAbnormalProject(@QueryMap Map<String, Object> map);

    /**
     * 获取报修历史
     */
    @POST("jd")
    Flowable<MyHttpResponse<MaintenanceRepairBean>> getMaintenanceRepairInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取报修历史子级信息
     */
    @POST("jd")
    Flowable<MyHttpResponse<MaintenanceDetailSimpleBean>> getMaintenanceDetailSimpleInfo(@QueryMap Map<String, Object> map);

    /**
     * 预览或下载附件
     */
    @POST("jd")
    Flowable<MyHttpResponse<ArrayList<RepairUploadFileBean>>> viewRepairUploadFile(@QueryMap Map<String, Object> map);

    /**
     * 更改模拟Boss值和用户ID获取Token字段
     */
    @POST("jd")
    Flowable<MyHttpResponse<MaintenanceBoidToIdBean>> changeMaintenanceBoidToId(@QueryMap Map<String, Object> map);

    /**
     * 获取系统以及设备的运行状态信息
     */
    @POST("jd")
    Flowable<MyHttpResponse<EventStatusResultBean>> getEventStatus(@QueryMap Map<String, Object> map);

    /**
     * This and the following calls return MyHttpResponse with a concrete type argument, which
     * Retrofit reads from the method signature and passes to the converter. Changing the type
     * argument changes how the payload is parsed, with no edit needed elsewhere in this interface.
     * Here the payload is an EquipTreeTotalBean.
     */
    @POST("jd")
    Flowable<MyHttpResponse<EquipTreeTotalBean>> getEquipTreeList(@QueryMap Map<String, Object> map);

    /**
     * This has the same shape as getEquipTreeList but is parsed into EquipTreeSearchTotalBean. As
     * elsewhere, the search terms and the action travel only in the query map.
     */
    @POST("jd")
    Flowable<MyHttpResponse<EquipTreeSearchTotalBean>> searchBranchOrDevice(@QueryMap Map<String, Object> map);

    /**
     * The payload is parsed into EquipTreeCountBean. Map values are Objects, so counts or IDs can
     * be passed as numbers and are sent as their string form.
     */
    @POST("jd")
    Flowable<MyHttpResponse<EquipTreeCountBean>> getEquipTreeCountInfo(@QueryMap Map<String, Object> map);

    /**
     * The payload is declared as a List, so the server's data field must be a JSON array here. An
     * object in that position would fail during conversion and reach the subscriber as an error.
     */
    @POST("jd")
    Flowable<MyHttpResponse<List<DevicePerformBean>>> getDevicePerformInfo(@QueryMap Map<String, Object> map);

    /**
     * The payload is a single DeviceSignalCheckParamBean rather than a list. The contrast with
     * getDevicePerformInfo above shows that the declared shape must match the server reply for
     * each action.
     */
    @POST("jd")
    Flowable<MyHttpResponse<DeviceSignalCheckParamBean>> getDeviceSignalCheckInfo(@QueryMap Map<String, Object> map);

    /**
     * This is declared as a list of DeviceWanBean. An empty array would give an empty list, while
     * a missing field depends on how MyHttpResponse and its converter treat absent data.
     */
    @POST("jd")
    Flowable<MyHttpResponse<List<DeviceWanBean>>> getDeviceWanList(@QueryMap Map<String, Object> map);

    /**
     * The device types come back as a List of AppDeviceTypeBean inside MyHttpResponse. The same
     * rule about array-shaped data applies as for the other list payloads.
     */
    @POST("jd")
    Flowable<MyHttpResponse<List<AppDeviceTypeBean>>> getDeviceTypeList(@QueryMap Map<String, Object> map);

    /**
     * The VLAN settings are returned as one DeviceNetworkVlanBean object, not a list.
     */
    @POST("jd")
    Flowable<MyHttpResponse<DeviceNetworkVlanBean>> getDeviceNetworkVlanInfo(@QueryMap Map<String, Object> map);

    /**
     * The payload is parsed into DeviceNetworkWanBean, a single object, unlike getDeviceWanList
     * which returns a list of DeviceWanBean.
     */
    @POST("jd")
    Flowable<MyHttpResponse<DeviceNetworkWanBean>> getDeviceNetworkSettingInfo(@QueryMap Map<String, Object> map);

    /**
     * The payload is parsed into DeviceLinkSettingBean. Parameters, including which device is
     * meant, go only through the query map.
     */
    @POST("jd")
    Flowable<MyHttpResponse<DeviceLinkSettingBean>> getDeviceLinkSettingInfo(@QueryMap Map<String, Object> map);

    /**
     * The payload is parsed into ProjectBranchTotalBean, a single wrapper object rather than a
     * bare list.
     */
    @POST("jd")
    Flowable<MyHttpResponse<ProjectBranchTotalBean>> getProjectBranchList(@QueryMap Map<String, Object> map);

    /**
     * The payload is parsed into DeviceDetailBean. This is one of the few device calls here whose
     * bean sits in the equipment package, like the others in this block.
     */
    @POST("jd")
    Flowable<MyHttpResponse<DeviceDetailBean>> getDeviceBaseInfo(@QueryMap Map<String, Object> map);

    /**
     * This is the only method taking a LinkedHashMap rather than a Map. Retrofit writes the query
     * map in the map's iteration order, so entries appear in the URL in the order they were put.
     * The declared type stops callers from passing an unordered map. The reply is parsed into
     * TestBean, the same type saveGPS uses.
     */
    @POST("jd")
    Flowable<TestBean> setOnlineUserStatus(@QueryMap LinkedHashMap<String, String> map);

    /**
     * The raw MyHttpResponse leaves the payload untyped. This suits calls where a caller reads
     * only the wrapper, while the action is chosen by the map contents.
     */
    @POST("jd")
    Flowable<MyHttpResponse> commonRequestForEmpty(@QueryMap Map<String, Object> map);

    /**
     * This is paired with getEquipmentBaseBodyData below, which sends the same kind of Object map
     * in the request body instead of the URL. Here every entry becomes part of the query string.
     * Long or numerous values therefore lengthen the URL itself.
     */
    @POST("jd")
    Flowable<MyHttpResponse> getEquipmentBaseData(@QueryMap Map<String, Object> map);

    /**
     * FormUrlEncoded makes Retrofit send the FieldMap as an application/x-www-form-urlencoded body
     * on the same "jd" path. Retrofit refuses a form-encoded method that has no Field or FieldMap
     * parameter, so the annotation and parameter must be kept or removed together. As with
     * QueryMap, a null key or value throws when the request is built.
     */
    @FormUrlEncoded
    @POST("jd")
    Flowable<MyHttpResponse> getEquipmentBaseBodyData(@FieldMap Map<String, Object> map);

    /**
     * This uses the same untyped MyHttpResponse and shared path as commonRequestForEmpty, so the
     * two differ only in the map entries callers supply.
     */
    @POST("jd")
    Flowable<MyHttpResponse> repairReminders(@QueryMap Map<String, Object> map);

    /**
     * 检查App升级更新的链接
     */
    @POST("jd")
    Flowable<AppVersionBean> checkAppVersion(@QueryMap Map<String, String> map);

    /**
     * 创建项目
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<ResultBean> createProject(@Url String url,@QueryMap Map<String, String> map);

    /**
     * 发送验证码到电话
     */
    @GET
    @Headers("baseUrl:no")
    Flowable<ResultBean> sendVerifyMsgToPhone(@Url String url,@QueryMap Map<String, String> map);

    //重置默认密码
    @POST("jd")
    Flowable<ResultBean> resetPwdToDefault(@QueryMap Map<String, String> map);
}
