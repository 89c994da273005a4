/*
 * Presenter for an external device's detail and location screen. It loads a device's base
 * information, sends a command carrying edited settings, uploads picture files and reads the
 * stored location address. The load and command calls each build a map with a cmd name and the
 * session id from Constants.NEW_SID, pass it to DataManager, switch threads with
 * RxUtil.rxSchedulerHelper and answer through a view callback. Failures are printed or logged and
 * reported to the view as false or null rather than rethrown.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.blankj.utilcode.util.LogUtils;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.EquipExternalDeviceContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.util.RxUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 为外接设备设置地理位置
 */
public class EquipExternalDevicePresenter extends RxPresenter<EquipExternalDeviceContract.View> implements EquipExternalDeviceContract.Presenter {

    private static final String TAG = EquipExternalDevicePresenter.class.getSimpleName();

    private DataManager mDataManager;
    @Inject
    public EquipExternalDevicePresenter(DataManager dataManager){
        mDataManager=dataManager;
    }

    @Override
    public void attachView(EquipExternalDeviceContract.View view) {
        super.attachView(view);
    }

    //获取外接设备的信息
    @Override
    public void getExternalDeviceDetail(String deviceId,boolean getType){
        Map<String, Object> options = new HashMap<>();
        options.put("cmd","com.actionsoft.apps.sylafen.getDeviceInfo");
        options.put("deviceId",deviceId);
        options.put("sid", Constants.NEW_SID);
        // getType picks the callback. true sends the bean to displayDeviceDetail and false sends
        // it to setupExternalDeviceLocation. The error path makes the same choice but passes null.
        addSubscribe(mDataManager.getDeviceBaseInfo(options)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleMyResult())
        .subscribe(deviceDetailBean -> {
            if(getType){
                mView.displayDeviceDetail(deviceDetailBean);
            }else{
                mView.setupExternalDeviceLocation(deviceDetailBean);
            }
        }, throwable -> {
            throwable.printStackTrace();
            if(getType) {
                mView.displayDeviceDetail(null);
            }else{
                mView.setupExternalDeviceLocation(null);
            }
        }));
    }

    //设置外接设备的信息到后台
    @Override
    public void saveExternalDeviceInfo(String postParam,String commandType,String deviceId){
        Map<String, Object> options = new HashMap<>();
        options.put("cmd","com.actionsoft.apps.sylafen.sendCommand");
        options.put("sid", Constants.NEW_SID);
        // A null deviceId leaves the key out of the map entirely instead of sending a null value.
        if(deviceId != null) options.put("deviceId",deviceId);
        options.put("commandType",commandType);
        options.put("postParam",postParam);
        addSubscribe(mDataManager.commonRequestForEmpty(options)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(myHttpResponse -> {
            // Success means the result equals "ok". Any other value, or an error in the stream,
            // calls saveResult(false).
            if(myHttpResponse.getResult().equals("ok")){
                mView.saveResult(true);
            }else{
                mView.saveResult(false);
            }
        },throwable -> {
            throwable.printStackTrace();
            mView.saveResult(false);
        }));
    }

    /**
     * Uploads each path as its own multipart request, so the view gets a separate uploadFileResult
     * call for each file that is sent. A null or empty list does nothing.
     */
    @Override
    public void uploadFile(List<String> filePath){
        if (filePath!=null && filePath.size()>=1){
            for (int i = 0;i<filePath.size();i++){
                String path=filePath.get(i);
                try {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // The query fields are rebuilt for every file but hold the same fixed values
                    // each time.
                    Map<String,Object> map=new HashMap<>();
                    map.put("appId","com.actionsoft.apps.sylafen");
                    map.put("groupValue","BillImges");
                    map.put("fileValue","deviceInfo");
                    map.put("repositoryName","billImg");
                    map.put("sid", Constants.NEW_SID);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart"), file);
                    // The part is named file and carries only the file's own name. For example,
                    // /sdcard/a.jpg is sent as a.jpg.
                    builder.addFormDataPart("file", file.getName(), fileBody);
                    MultipartBody multipartBody = builder.build();
                    addSubscribe(mDataManager.uploadRepairFile(map,multipartBody)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribe(resultBean -> {
                                // On success the view receives the uploaded file's URL, read from
                                // data.data.attrs.url. Otherwise it gets false with a fixed
                                // failure text.
                                if (resultBean!=null && resultBean.getData() != null && resultBean.getData().getResult().equals("ok")){
                                    LogUtils.i("上传成功");
                                    mView.uploadFileResult(true,resultBean.getData().getData().getAttrs().getUrl());
                                }else{
                                    LogUtils.e("上传失败");
                                    mView.uploadFileResult(false,"提交失败");
                                }
                            },throwable -> {
                                LogUtils.e(throwable.getMessage());
                                mView.uploadFileResult(false,"提交失败");
                            }));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getLocationAddr() {
        // Delegates straight to DataManager and returns whatever location address it holds.
        return mDataManager.getLocationAddr();
    }
}
