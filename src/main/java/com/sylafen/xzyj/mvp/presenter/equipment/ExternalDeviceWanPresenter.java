/*
 * Fetches the port data list for one device and passes it to the attached view.
 * getExternalDeviceWanList builds a command map with the device id and session id and hands it to
 * DataManager. RxUtil then switches threads and unwraps the response before the view receives the
 * beans, and on any error the view receives null instead.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.ExternalDeviceWanContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ExternalDeviceWanPresenter extends RxPresenter<ExternalDeviceWanContract.View>
        implements ExternalDeviceWanContract.Presenter {
    private static final String TAG = ExternalDeviceWanPresenter.class.getSimpleName();
    private DataManager mDataManager;

    @Inject
    public ExternalDeviceWanPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ExternalDeviceWanContract.View view) {
        super.attachView(view);
    }

    @Override
    public void getExternalDeviceWanList(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        // The cmd value selects the server action. The rest of the request carries only the device
        // id and the session id from Constants.
        map.put("cmd", "com.actionsoft.apps.sylafen.getPortDataList");
        map.put("deviceId", deviceId);
        map.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getDeviceWanList(map)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleMyResult())
                .subscribe(wanBeans -> mView.displayDeviceWanList(wanBeans), throwable -> {
                    throwable.printStackTrace();
                    // Failure reaches the view as null, not as an empty list, so
                    // displayDeviceWanList must accept a null argument.
                    mView.displayDeviceWanList(null);
                }));
    }


}
