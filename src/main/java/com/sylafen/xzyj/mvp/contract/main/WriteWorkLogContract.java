/*
 * Declares a work-log writing View that receives either a confirmation result carrying a user id
 * or an error message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;

public interface WriteWorkLogContract {
    interface View extends BaseView {
        void requestError(String msg);

        void comfirmWorkResult(String user_id);

    }

    interface Presenter extends BasePresenter<View> {
    }
}
