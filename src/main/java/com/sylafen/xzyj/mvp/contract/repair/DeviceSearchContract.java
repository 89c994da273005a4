/*
 * Declares a View and Presenter pair that add nothing to BaseView and BasePresenter.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

/**
 * @description 搜索设备
 */
public interface DeviceSearchContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
