/*
 * Declares a work-log detail screen. Its View receives the loaded WorkLogBean, one success call
 * each for checking, deleting and updating the log, and request errors; the Presenter adds no
 * methods.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;

public interface WorkDetailContract {
    interface View extends BaseView {
        void requestError(String msg);

        void getDataResult(WorkLogBean workLogBean);

        void checkLogSucc();

        void deleteWorkLogSucc();

        void updateWorkLogSucc();

    }

    interface Presenter extends BasePresenter<View> {
    }
}
