/*
 * MVP contract for a screen that lists, updates and clears abnormal-info markers, with a view
 * callback for each presenter request. Update and clear results come back as a flag plus an error
 * text, and onError carries other error messages.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.AbnormalSettingBean;

import java.util.List;

public interface AbnormalSettingContract {

    interface View extends BaseView {
        //设置页面显示标记的异常信息
        void setAbnormalSettingListData(List<AbnormalSettingBean> beanList);

        //更新显示标记的设备
        void upData(boolean isSuccess, String error);

        //清除显示标记的设备
        void clearAbnormalSettingData(boolean is, String error);

        void onError(String err);

    }

    interface Presenter extends BasePresenter<View> {
        void getAbnormalSettingListData(String id);//获取设置页面显示标记的异常信息

        void updataAbnormalSettingData(String clientId, String id);//更新显示标记的设备

        void clearAbnormalSettingData(String id);//清除显示标记的设备
    }

}
