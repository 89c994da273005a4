/*
 * MVP contract for the device tree screen. The presenter pages child nodes under a parent id,
 * searches, edits the tree (delete, move, rename, renumber) and reads or writes device settings
 * such as auto reclose and signal checks. The view renders tree pages, counts, dialogs and command
 * results. Each tree page reaches displayEquipTreeData together with its page number, item total,
 * parent id, list type and abnormal flag.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceSignalCheckParamBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeCountBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeTotalBean;

public interface EquipTreeContract {


    interface View extends BaseView {
        //设备树结构数据
        void displayEquipTreeData(int pageNumber, int itemTotle, EquipTreeTotalBean treeBean, String parentId, int listType, int isAbnormal);

        //搜索 设备树结构数据
        void displaySearchAllTreeData(EquipTreeTotalBean treeTotal);

        //自动重合闸
        void displayReCloseControlDialog(boolean enable, int canEnable, String maxCloseNum, String current);

        //设备信号检查弹窗
        void displaySignalSettingDialog(DeviceSignalCheckParamBean deviceChecked);

        void showCMDHintDialog(String cmd);

        //设备下发修改
        void handleResult(Boolean isSuccess, int cmd,String msg);

        //界面统计部分数据填充
        void refreshEquipCountInfo(EquipTreeCountBean countBean);

        void showError(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void getStatisticsById(String id, int type);//详情

        /**
         * These arguments mirror what displayEquipTreeData receives, plus a keyword.
         */
        void getSyncDevicesListByPid(int pageNumber, int itemTotle, String pid, int isAbnormal, String keyword, int type);//获取设备树结构数据


        /**
         * Unlike deleteBranchOrDevice, this delete also needs a platform code and a client id.
         */
        void deleteOutDevice(String id, int platformCode, String clientId);//删除社会面设备

        void deleteBranchOrDevice(String id, int isLastLevel);//从树上删除网状设备

        void moveBranchOrDevice(String place, int isLastLevel, String parentId, int type);//移动到树上

        void setupDeviceNum(String deviceId, int deviceNumber);//设备编号修改

        void modifyBranch(String id, String name, String parentId, int type);//从树上修改目录

        void getAsyncDevicesListByPid(String pid, int type, String name);//不同步数据


        //自动重合闸
        void getReCloseControlParam(String deviceId, int cmd);

        /**
         * The read call takes the command as an int, but this write takes it as a String, along
         * with a parameter string.
         */
        void setReCloseControlParam(String deviceId, String cmd, String parm);

        //设备巡检查询
        void getSignalSettingParam(String deviceId);

        /**
         * Settings go in as one parameter string, while getSignalSettingParam takes only the
         * device id.
         */
        void setSignalSettingParam(String deviceId,String param);
    }
}
