/*
 * Declares a work-log View that can be switched to the page for reading logs, and an empty
 * Presenter.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface WorkLogContract {
    interface View extends BaseView {
        void chagePageToReadWorkLog();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
