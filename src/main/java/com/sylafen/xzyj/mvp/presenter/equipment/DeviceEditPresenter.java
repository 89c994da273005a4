/*
 * Backs the device edit screen. Each public method builds a parameter map that holds a command
 * name and the shared Constants.NEW_SID, sends it through the injected DataManager, and passes the
 * parsed reply to the attached view. The methods load the device detail for two different view
 * callbacks, check an IMEI/MAC pair, upload images one request per file, load the app device types
 * and the area tree, and finally save the edited DeviceDetailBean. Every request is registered
 * with addSubscribe. Several success callbacks call mView without a null check, so the view must
 * stay attached until the replies arrive.
 */
package com.sylafen.xzyj.mvp.presenter.equipment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.equipment.DeviceEditContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.AppDeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceDetailBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairUploadResultBean;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;
import com.sylafen.xzyj.util.GsonUtils;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeviceEditPresenter extends RxPresenter<DeviceEditContract.View> implements DeviceEditContract.Presenter {
    private static final String TAG = "DeviceChangePresenter";
    /**
     * The single data source for every request made here, set once by the injected constructor.
     */
    private DataManager mDataManager;
    private int uploadCount = 0;


    @Inject
    public DeviceEditPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(DeviceEditContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    /**
     * Sends getDeviceInfo for deviceId. The reply reaches showDeviceInfo only when its result is
     * "ok" and its data is non-null; any other reply is dropped without feedback. A thrown error
     * shows only a toast and never calls the view.
     */
    @Override
    public void getDeviceChangeInfo(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getDeviceInfo");
        params.put("deviceId", deviceId);
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                        if ("ok".equals(changeBean.getResult())
                                && changeBean.getData() != null) {
                            DeviceDetailBean dataBean = GsonUtils.convertGson(changeBean.getData(), DeviceDetailBean.class);
                            mView.showDeviceInfo(dataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络错误");
                    }
                }));
    }

    /**
     * Sends the same getDeviceInfo request as getDeviceChangeInfo but hands the bean to
     * upBeanDetail instead. A thrown error goes to the view's showError if a view is attached,
     * while a non-ok reply is still ignored.
     */
    @Override
    public void getDeviceDetailInfo(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getDeviceInfo");
        params.put("deviceId", deviceId);
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse changeBean) throws Exception {
                        if ("ok".equals(changeBean.getResult())
                                && changeBean.getData() != null) {
                            DeviceDetailBean dataBean = GsonUtils.convertGson(changeBean.getData(), DeviceDetailBean.class);
                            mView.upBeanDetail(dataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("提交失败");
                        }
                    }
                }));
    }


    /**
     * Sends the IMEI and MAC together to scanDeviceCode. The type field of the returned
     * ScanCodeBackBean picks one of three outcomes; nothing happens when the result is not "ok" or
     * the data is null.
     */
    @Override
    public void imeiAndMacCheck(String imei, String mac) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.scanDeviceCode");
        params.put("imei", imei);
        params.put("mac", mac);
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                        if ("ok".equals(httpResponse.getResult())
                                && httpResponse.getData() != null) {
                            ScanCodeBackBean dataBean = GsonUtils.convertGson(httpResponse.getData(), ScanCodeBackBean.class);
                            // A type of 5 gets a fixed duplicate message. Any type other than 4 or
                            // 5, for example 0, falls to the last branch, which shows the server's
                            // own msg text.
                            if (dataBean.getType() == 4) {
                                //成功
                                mView.upData(dataBean.getDeviceId());
                            } else if (dataBean.getType() == 5) {
                                //已存在
                                if (mView != null) {
                                    mView.showError("当前设备已添加。请勿重复提交");
                                }
                            } else {
                                if (mView != null) {
                                    mView.showError(dataBean.getMsg());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("提交失败");
                        }
                    }
                }));
    }

    /**
     * Uploads each path as its own multipart request, and a null or empty list returns before any
     * request is made. Results are not gathered together: each successful file calls
     * uploadFileResult once with its URL, so three paths give up to three callbacks, in whatever
     * order the replies come back.
     */
    @Override
    public void uploadFile(List<String> filePath) {
        if (filePath == null || filePath.size() < 1) {
            return;
        }
        String oldPath;
        for (int i = 0; i < filePath.size(); i++) {
            oldPath = filePath.get(i);
            final String path = oldPath;
            // An exception thrown while preparing or subscribing one file's request is caught
            // here. That file is reported with showError, and the loop still goes on to the
            // remaining paths.
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Every upload sends these same fixed repository parameters; only the file part
                // changes from one path to the next.
                Map<String, Object> params = new HashMap<>();
                params.put("appId", "com.actionsoft.apps.sylafen");
                params.put("groupValue", "BillImges");
                params.put("fileValue", "deviceInfo");
                params.put("repositoryName", "billImg");
                params.put("sid", Constants.NEW_SID);

                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart"), file);
                // Each request carries exactly one form part named "file", and that part uses the
                // file's own name as its filename.
                builder.addFormDataPart("file", file.getName(), body);

                MultipartBody requestBody = builder.build();

                addSubscribe(mDataManager.uploadRepairFile(params, requestBody)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<RepairUploadResultBean>() {
                                       @Override
                                       public void accept(RepairUploadResultBean resultBean) {
                                           // Success needs a non-null body, non-null inner data
                                           // and an inner result of "ok". Only then is the URL
                                           // read from data.data.attrs.url; every other case
                                           // reports a failure.
                                           if (resultBean != null
                                                   && resultBean.getData() != null
                                                   && resultBean.getData().getResult().equals("ok")) {
                                               LogUtils.i("上传成功");
                                               mView.uploadFileResult(true, resultBean.getData().getData().getAttrs().getUrl());
                                           } else {
                                               LogUtils.e("上传失败");
                                               mView.showError("提交失败");

                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (mView != null) {
                                            mView.showError("提交失败");
                                        }
                                    }
                                }));
            } catch (Exception e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showError("网络错误");
                }
            }
        }
    }

    /**
     * Fetches the app device types for the numeric deviceType. The list reaches
     * showAppDeviceTypeList only on an "ok" reply with non-null data.
     */
    @Override
    public void getAppDeviceType(int deviceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getAppDeviceType");
        params.put("deviceType", deviceType);
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getEquipmentBaseData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse httpResponse) throws Exception {
                        if ("ok".equals(httpResponse.getResult())
                                && httpResponse.getData() != null) {
                            // The untyped data is written back to JSON and parsed again with a
                            // TypeToken. The token keeps the generic element type, which a plain
                            // ArrayList class literal would lose, so the elements come back as
                            // AppDeviceTypeBean rather than as maps.
                            List<AppDeviceTypeBean> list = new Gson().fromJson(new Gson().toJson(httpResponse.getData()), new TypeToken<ArrayList<AppDeviceTypeBean>>() {
                            }.getType());
                            mView.showAppDeviceTypeList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.showError("网络错误");
                    }
                }));
    }

    /**
     * Loads the area tree through getProjectBranchList. Unlike the other requests in this class,
     * it also passes the reply through RxUtil.handleMyResult, and only the bean's list is handed
     * to the view.
     */
    @Override
    public void getProjectBranch() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "com.actionsoft.apps.sylafen.getAreaTree");
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.getProjectBranchList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(branchBean -> mView.displayProjectBranchList(branchBean.getList()),
                        throwable -> {
                            throwable.printStackTrace();
                            mView.showError("网络错误");
                        }));
    }

    /**
     * Turns the edited bean into a flat parameter map by serializing it with Gson and parsing it
     * back. By default Gson leaves out null fields, and it parses numbers into Object slots as
     * Double, so a field holding 3 is sent as 3.0.
     */
    @Override
    public void saveAndSubmit(DeviceDetailBean deviceDetailBean) {
        Gson gson = new Gson();
        HashMap<String, Object> params = gson.fromJson(gson.toJson(deviceDetailBean), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // cmd and sid are put in after the bean fields, so they win over any bean field that has
        // the same name.
        params.put("cmd", "com.actionsoft.apps.sylafen.updateDeviceInfo");
        params.put("sid", Constants.NEW_SID);
        addSubscribe(mDataManager.fetchDeviceOtherInfos(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyHttpResponse>() {
                    @Override
                    public void accept(@NonNull MyHttpResponse areaBean) throws Exception {
                        // An "ok" result shows a toast and closes the screen through finishView;
                        // any other result shows the server's msg.
                        if (areaBean.getResult().equals("ok")) {
                            ToastUtils.showShort("保存成功");
                            mView.finishView();
                        } else {
                            mView.showError(areaBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络错误");
                        }
                    }
                }));
    }
}
