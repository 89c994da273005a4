/*
 * Declares a repair report form. The Presenter loads abnormal systems, projects for a given
 * system, system parameters and levels, uploads and views files, and submits the form. The View
 * receives the project list, a go-ahead to submit, and the report result.
 */
package com.sylafen.xzyj.mvp.contract.repair;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalProjectBean;

import java.util.List;

public interface RepairContract {
    interface View extends BaseView {

        void fetchAbnormalProject(List<AbnormalProjectBean.ListBean.AbnormalProject> abnormalProject);

        void canSubmitForm();

        /**
         *
         * @param committed 是否提交成功
         * @param msg       服务器回应的信息
         */
        void reportResult(boolean committed, String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void getAbnormalSystem();

        void getAbnormalProject(String systemId);

        void getAbnormalSystemParam();

        void getAbnormalLevel();

        /**
         * @param systemId    系统 id
         * @param projectId   项目 id
         * @param level       故障等级
         * @param description 故障描述
         */
        void submitRepairForm(String systemId, String projectId, String level, String description);


        /**
         * Takes a list of file paths, so several files can be uploaded in one call.
         */
        void uploadFile(List<String> path);

        void viewUploadFile();
    }
}
