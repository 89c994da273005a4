/*
 * The presenter's saveOrUpdateMidData takes one params string. The view's closeView also takes a
 * string, and showError takes an error message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface LinkLineContract {

    interface View extends BaseView {

        void closeView(String pramsObj);

        void showError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void saveOrUpdateMidData(String pramsObj);
    }
}
