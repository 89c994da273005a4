/*
 * MVP contract for a paged capture photo list, filtered by mark state, current flag, device and
 * time range. The view receives each page with its number and shows or dismisses its own loading
 * indicator.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCaptureBean;

import java.util.List;

public interface SnapPhotoContract {


    interface View extends BaseView {
        //拍照显示标记设备查询
        void setSnapPhotoListData(int pageNo, List<DeviceCaptureBean.ListBean> beanList);
        void showLoading();
        void dismissShowLoading();

        void onError(String err);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Page number and page size are passed as strings, while setSnapPhotoListData receives the
         * page number as an int.
         */
        void getSnapPhotoListData(int marked, int isCurrent, String deviceId, String beginTime, String endTime, String pageNo, String pageSize);//拍照显示标记设备查询

    }

}
