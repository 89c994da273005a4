/*
 * Pairs a chart view with its presenter. getChartData takes a time string and getUnDoneData takes
 * a type string. The view gets a ChartBean with two dom strings, an UnDoneChartBean.DataBean with
 * a model string, or an error message.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.ChartBean;
import com.sylafen.xzyj.mvp.model.bean.UnDoneChartBean;

public interface ChartContract {

    interface Presenter extends BasePresenter<View> {
        void getChartData(String time);
        void getUnDoneData(String type);
    }

    interface View extends BaseView {
        void onErrorRequestPage(String msg);
        void setChartData(ChartBean data,String addPointDomUid,String addPointDomName);
        void setUnDoneChartData(UnDoneChartBean.DataBean data, String model);
    }
}
