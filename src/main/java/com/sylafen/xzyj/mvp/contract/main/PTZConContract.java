/*
 * A presenter with one ptzControl call that takes a camera id, a handle type, a speed and an int
 * stop. The view is empty.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface PTZConContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void ptzControl(String cameraId, String handleType, int speed, int stop);
    }
}
