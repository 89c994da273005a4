/*
 * The view gets an ArrayList of UnitBean or an error message. The presenter declares nothing
 * beyond BasePresenter bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;

import java.util.ArrayList;

public interface SelectUnitsContract {

    interface View extends BaseView {
        void requestError(String errorMsg);

        void getUnitResultSucc(ArrayList<UnitBean> result);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
