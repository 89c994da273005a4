package com.sylafen.xzyj.mvp.model.event;

/**
 * Event codes are plain int constants with no enum behind them, so the compiler does not stop two
 * codes from sharing a value. Keep every value distinct, because a receiver comparing codes could
 * not tell duplicates apart. Values are grouped by range, and declaration order has no meaning.
 */
public class EventCode {

    public static final int UPDATE_USER_COUNT = 100; //更新用户数量
    public static final int CHANGE_PAGE_TO_READWORKLOG = 101;// 去做条目列表状态 如果变为 已退回 自动将标签转到 工作日志 上 并且刷新

    public static final int REFRESH_TASK_PROGRESS = 102;//刷新登记 巡检 检修 任务
    public static final int REFRESH_Home_PROGRESS = 103;//刷新首页数据
    public static final int CLOSE_LOADING = 104;//关闭加载框
    public static final int WORK_H5_BACK_CLOSE_SENDAUDIT = 105;//点击h5返回 关闭掉 发送审核的 文字


    public static final int  MAIN_PERSON_PHOTO_MODIFY=1002;// 主页 个人信息成功回来-头像更新
    /*直播照相*/
    public static final int MAIN_FLAG_TAKE_IMAGE=1103;// 直播拍照成功





    public static final int MAIN_LOGIN_SERVER_DELETE=1520;//接收账号 被挤 成功推送
    public static final int MAIN_LOGIN_DELETE=1001;// 主页 接到通知自动退出


    public static final int ERROR_RELOGIN = 3001; //接受异常 返回登录

    /**
     * 远程运程
     * */
    public static final int XTYC_TOWORK_SUCCESS = 6000; //远程运程

    /**
     * 待处工单  检修工单灯检修工单发起巡检成功跳转到工单详情，将工单中路线信息传递过去
     */
    public static final int CZGD_TOWORK_SUCCESS = 6001; //待处工单
    public static final int TO_WORK_ROUTING_TASK = 6002; //工单详情跳转到巡检工单


    public static final int PUSH_CURRENT_MESSAGE = 5003; //推送过来的消息

    /**
     * 定位
     * */
    public static final int RESET_LOCATION=7001;//重新定位

    public static final int TOPO_CHANGE=8000;//拓扑变化

    public static final int DEVICE_CHANGE_RESULT=8001;//设备变更结果
    /*伸缩SlidingLayout*/
    public static final int TOPO_TOUCH_EVENT=8002;

    /*选中设备数量*/
    public static final int DEVICE_CURRENTDEVICE_NUM=8003;
    /*重置发送命令*/
    public static final int RESET_SEND_COMAN=8004;
    /*显示设备搜索*/
    public static final int DISPLAY_DEVICE_SEARCH=8005;

}
