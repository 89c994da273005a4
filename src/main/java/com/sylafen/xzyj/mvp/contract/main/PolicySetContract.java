/*
 * The presenter has getGenRepairTacStatus, which takes no arguments, and updateGenRepairTacStatus,
 * which takes a value string. The view takes a data string, an error message, or a finish call.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface PolicySetContract {

    interface View extends BaseView {

        void requestError(String errorMsg);

        void updataPolicySet(String data);

        void finishView();
    }

    interface Presenter extends BasePresenter<View> {

        void getGenRepairTacStatus();

        void updateGenRepairTacStatus(String value);
    }
}
