/*
 * Fetches a page of device capture records, filtered by device, door type, date type and time
 * range, and gives the total and list to the view. It sends the getCaptureData command through
 * DataManager.getEquipmentBaseData and reads the raw MyHttpResponse itself. It converts the data
 * with GsonUtils into a DeviceCaptureBean, and on a non-ok result or error it resets the view to
 * an empty page with a toast.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.SnapPhotoContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceCaptureBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;
import com.sylafen.xzyj.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SnapPhotoPresenter extends RxPresenter<SnapPhotoContract.View> implements SnapPhotoContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SnapPhotoPresenter(DataManager mDataManager)
    {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getSnapPhotoListData(int pageSize, int pageNumber, String deviceId, String doorType, String dateType, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.KEY_CMD, "com.actionsoft.apps.sylafen.getCaptureData");
        map.put("sid", Constants.NEW_SID);
        // pageSize comes before pageNumber in the signature, but page gets pageNumber and rows
        // gets pageSize. The filter values are put as given, and HashMap accepts null values.
        map.put("page", pageNumber);
        map.put("rows", pageSize);
        map.put("deviceId", deviceId);
        map.put("doorType", doorType);
        map.put("dateType", dateType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        addSubscribe(mDataManager.getEquipmentBaseData(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<MyHttpResponse>() {
            @Override
            public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                if("ok".equals(httpResponse.getResult())){
                    // An ok result with null data leaves the view untouched.
                    if(httpResponse.getData() != null){
                        DeviceCaptureBean notifyMessageBean = GsonUtils.convertGson(httpResponse.getData(), DeviceCaptureBean.class);
                        mView.setSnapPhotoListData(notifyMessageBean.getTotal(), notifyMessageBean.getList());
                    }
                }else{
                    // On a non-ok result the view is reset to total 0 and an empty list, and the
                    // server message appears as a toast.
                    mView.setSnapPhotoListData(0, new ArrayList<>());
                    ToastUtils.show(httpResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // mView is null-checked only on this error path. The toast still appears when no
                // view is attached.
                if(mView != null){
                    mView.setSnapPhotoListData(0, new ArrayList<>());
                }
                ToastUtils.show("网络错误");
            }
        }));


    }
}
