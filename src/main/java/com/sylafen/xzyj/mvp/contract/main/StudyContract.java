/*
 * The view receives a list of StudyInfo, a StudyGroupCodeInfo, or an error message. The presenter
 * declares nothing beyond BasePresenter bound to this View.
 */
package com.sylafen.xzyj.mvp.contract.main;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.StudyGroupCodeInfo;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;

import java.util.List;

public interface StudyContract {

    interface View extends BaseView {

        void onErrorRequest(String errorMsg);

        void getStudyInfoResult(List<StudyInfo> studyInfos);

        void getCodeResult(StudyGroupCodeInfo studyGroupCodeInfo);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
