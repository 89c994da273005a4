/*
 * MVP contract for a ping tool. The presenter searches devices under a parent, launches and checks
 * pings by IP and id, and loads operation info for a device. The view shows the device tree, ping
 * output, the end of a ping, search results and errors.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.OperationInfoBean;

public interface PingContract {


    interface View extends BaseView {
        void showPingDevice(VideoTreeBean videoTreeBean, String pid);

        void showContent(String content);

        //搜索 设备公共接口数据
        void searchPingResult(String result);

        //ping
        void showPingResult(String result);

        //结束ping
        void showPingEnd(String result);

        void showOperationInfo(OperationInfoBean infoBean);
        void showError(String error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the same IP and id pair as launchPing.
         */
        void checkPingResult(String ip,String Id);

        void launchPing(String ip,String id);

        void searchPingDevice(String keyName, String parent);

        void getDeviceInfoByDeviceId(String deviceId);
    }

}
