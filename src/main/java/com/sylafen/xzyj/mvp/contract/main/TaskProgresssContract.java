/*
 * Pairs a task-progress View with its Presenter; the View gets either the loaded
 * TaskProgressListBean or an error message, and the Presenter declares no requests.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.TaskProgressListBean;

public interface TaskProgresssContract {
    interface View extends BaseView {
        void getTaskProgressListSucc(TaskProgressListBean result);

        void refreshData();

        void getTaskProgressListError(String msg);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
