/*
 * Declares a View that is told whether the user holds an operation role, and an empty Presenter
 * bound to it.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface ToPoContract {
    interface View extends BaseView {
        void tabChange(boolean hasOperationRole);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
