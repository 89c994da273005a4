/*
 * Declares a link-detail flow. The Presenter loads a link's detail by id, task sign, boid and way
 * type, and asks for the next link. It also checks a task for mid or check data and sends mid
 * data, checks and saves. The View shows the detail, counts and corner marks, learns whether a
 * next link exists, and shows errors.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.BusinessDetailBean;

public interface ToPolgoyContract {
    interface View extends BaseView {
        void hindOrShow(boolean isHind);

        void showBusDetail(BusinessDetailBean bean, int realPosition, String linkId);

        void showError(String msg);

        void upCornerMark();

        void showCount(int readyCount, int doneCount);

        void isHaveNextLink(boolean isHaveNextLink);
    }

    interface Presenter extends BasePresenter<View> {
        void getLinkDetail(String id, String taskSign, String boid, int wayType);

        void deviceNextLink(String id);

        void linkHaveMidOrCheck(String taskSign);

        /**
         * 对接测试
         * param -> 格式
         * {"mid":",","operateFlag":"1","ornoMml":"","postil":"签字内容","remark":"填入的数值内容","taskDatapropId":"","taskSign":"XZ10005292"}
         *
         * @param param
         */
        void saveOrUpdateMidData(String param);

        /**
         * Like saveOrUpdateMidData, submitCheck and submitSave each take all their inputs packed
         * into one string parameter.
         */
        void submitCheck(String param);

        void submitSave(String param);
    }
}
