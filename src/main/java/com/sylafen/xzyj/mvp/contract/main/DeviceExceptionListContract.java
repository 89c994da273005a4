/*
 * The presenter's one call, abnormalHistory, takes an id, start and end time strings, and an int
 * type. The view can receive a HistoryListsBean data bean, a HistoryExceptionBean data bean, or an
 * error message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.HistoryExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.HistoryListsBean;

public interface DeviceExceptionListContract {

    interface View extends BaseView {
        void showError(String msg);
        void showOrderContent(HistoryListsBean.DataBean data);
        void showContent(HistoryExceptionBean.DataBean data);
    }

    interface Presenter extends BasePresenter<View>{
        void abnormalHistory(String id,String startTime,String endTime,int type);
    }
}
