/*
 * Loads the area tree and passes its list to the attached view as project branches.
 * getProjectBranch sends the getAreaTree command with the session id. After RxUtil switches
 * threads and unwraps the response, the view receives the bean's list, and any error prints a
 * stack trace and shows the fixed error text.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.ProjectBranchContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProjectBranchPresenter extends RxPresenter<ProjectBranchContract.View> implements ProjectBranchContract.Presenter {
    private String TAG = ProjectBranchPresenter.class.getSimpleName();

    private DataManager mDataManager;

    @Inject
    public ProjectBranchPresenter(DataManager mDataManager)
    {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(ProjectBranchContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getProjectBranch() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "com.actionsoft.apps.sylafen.getAreaTree");
        map.put("sid", Constants.NEW_SID);

        // Only getList() of the unwrapped bean reaches the view; the bean's other fields are not
        // passed on.
        addSubscribe(mDataManager.getProjectBranchList(map).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleMyResult()).subscribe(branchBean -> mView.displayProjectBranchList(branchBean.getList()), throwable -> {
            throwable.printStackTrace();
            mView.showError("网络错误");
        }));
    }

}
