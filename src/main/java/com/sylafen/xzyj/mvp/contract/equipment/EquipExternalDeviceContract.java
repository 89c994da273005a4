/*
 * MVP contract for an external device screen. The presenter loads details, returns a location
 * address synchronously, uploads files, and saves a remark with file paths. The view receives
 * details, location data, upload results and a save flag.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;

import java.util.List;

public interface EquipExternalDeviceContract {


    interface View extends BaseView {
        void displayDeviceDetail(DeviceDetailBean detailBean);

        void uploadFileResult(boolean isSuccess, String msg);

        void saveResult(boolean isSuccess);

        void setupExternalDeviceLocation(DeviceDetailBean detailBean);
    }

    interface Presenter extends BasePresenter<View> {
        String getLocationAddr();
        void getExternalDeviceDetail(String deviceId,boolean isChange);
        void uploadFile(List<String> filePaths);
        /**
         * File paths go in here as one string, while uploadFile takes them as a list.
         */
        void saveExternalDeviceInfo(String deviceId,String remark,String filePaths);

    }
}
