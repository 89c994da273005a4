/*
 * Both presenter calls take a deid, and setPreset adds a status string. The view receives a
 * PreListBean, or a message string through showInfo.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.PreListBean;

public interface PresetContract {

    interface View extends BaseView {
        void showInfo(String msg);
        void showPersetInfo(PreListBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getPresetInfo(String deid);
        void setPreset(String deid,String status);
    }
}
