/*
 * MVP contract for editing a device record. The presenter loads details, project branches and app
 * device types, checks IMEI and MAC values, uploads files and saves the edited bean, and the view
 * shows each result. Upload outcomes come back as a flag plus a message, and getDeviceChangeInfo
 * loads details for the case after a device is changed.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;

import java.util.List;

public interface DeviceEditContract {


    interface View extends BaseView {
        //设备详情
        void showDeviceInfo(DeviceDetailBean bean);


        //所属工号
        void displayProjectBranchList(List<ProjectBranchBean> bean);

        //应用设备类型
        void showAppDeviceTypeList(List<AppDeviceTypeBean> typeList);

        //上传成功
        void uploadFileResult(boolean isSuccess, String msg);

        //上传信息
        void upBeanDetail(DeviceDetailBean bean);

        //上传数据
        void upData(String msg);

        void finishView();

        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        //设备详情
        void getDeviceDetailInfo(String deviceId);

        //所属工号
        void getProjectBranch();

        //应用设备类型
        void getAppDeviceType(int isexternal);


        /**
         * The IMEI and MAC address are checked in one call. No view callback in this contract is
         * named for this check.
         */
        void imeiAndMacCheck(String imei, String macAddr);

        /**
         * Takes local file paths as a list. The view declares uploadFileResult as a success flag
         * plus a message.
         */
        void uploadFile(List<String> filePaths);


        void saveAndSubmit(DeviceDetailBean bean);


        //更换设备后
        void getDeviceChangeInfo(String deviceId);
    }
}
