/*
 * MVP contract for loading the project branch list. The presenter fetches it, and the view
 * displays the list or an error message.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.ProjectBranchBean;

import java.util.List;

public interface ProjectBranchContract {



    interface View extends BaseView {
        void displayProjectBranchList(List<ProjectBranchBean> projectBranchList);
        void showError(String msg);


    }

    interface Presenter extends BasePresenter<View> {
        void getProjectBranch();

    }
}
