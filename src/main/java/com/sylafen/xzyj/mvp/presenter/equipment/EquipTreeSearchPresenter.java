/*
 * Searches the equipment tree by name. searchBranchOrDeviceByName sends the keywords with the
 * searchNode command and the session id through DataManager. On success it hands the list from the
 * unwrapped result to the view; on failure it shows a network-error message. The subscription is
 * held through addSubscribe from RxPresenter.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.EquipTreeSearchContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EquipTreeSearchPresenter extends RxPresenter<EquipTreeSearchContract.View> implements EquipTreeSearchContract.Presenter {

    private DataManager mDataManager;

    private static final String TAG = EquipTreeSearchPresenter.class.getSimpleName ();

    @Inject
    public EquipTreeSearchPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(EquipTreeSearchContract.View view) {
        super.attachView(view);
    }

    @Override
    public void searchBranchOrDeviceByName(String keyWords) {
        Map<String , Object> map=new HashMap<>();
        map.put("cmd","com.actionsoft.apps.sylafen.searchNode");
        // keyWords is sent exactly as given; null or blank text is not filtered here, so it still
        // triggers a request.
        map.put("searchName",keyWords);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.searchBranchOrDevice(map)
                .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleMyResult())
                .subscribe( searchBean -> {
                       // Only getList() of the result reaches the view; any other fields of the
                       // search bean are dropped.
                       mView.displaySearchEquips(searchBean.getList());
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showError("网络错误");
                })
        );
    }
}
