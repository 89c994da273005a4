/*
 * Pairs the home view with a presenter that has two calls: scanDeviceCode with a code string, and
 * setOnlineStatus with a model and a project uid. The view has callbacks for scan results, static
 * data, undo-task lists, task progress and its list, errors, and refreshData.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.mvp.model.bean.StaticDataBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressBean;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;
import com.sylafen.xzyj.mvp.model.bean.save.UndoTaskBean;

public interface HomeContract {

    interface View extends BaseView {

        void showError(String msg);

        void scanDeviceCodeBack(ScanCodeBackBean bean);

        void showStaticData(StaticDataBean.DataBean baseBean);

        void getUndoTaskSucc(UndoTaskBean listbean);

        /**
         * Takes the same UndoTaskBean as getUndoTaskSucc; having a separate method lets the view
         * handle refreshed data on its own.
         */
        void getUndoTaskRefreshSucc(UndoTaskBean listbean);

        void getTaskProgressSucc(TaskProgressBean listbean);

        void getTaskProgressListSucc(TaskProgressListBean bean);

        /**
         * A separate error path for the progress list, apart from showError.
         */
        void getTaskProgressListError(String error);

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {

        void scanDeviceCode(String code);

        void setOnlineStatus(String model, String projectUid);

    }
}
