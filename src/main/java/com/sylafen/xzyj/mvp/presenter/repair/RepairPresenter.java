/*
 * Drives the fault-report form: it fills in the owning system and default fault level, lists
 * abnormal items, uploads attachments and submits the form. State is shared across calls.
 * getAbnormalSystemParam sets systemId and abnormalLevel, and calls getAbnormalSystem or
 * getAbnormalLevel only for whichever came back empty. Attachments go uploadFile, then
 * viewUploadFile, then view.canSubmitForm. Only after that chain does uploadFiles hold the
 * confirmed entries that submitRepairForm serialises. Every server call starts from baseParams,
 * and most failures end in onError, which reports through view.reportResult.
 */
package com.sylafen.xzyj.mvp.presenter.repair;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RxPresenter;
import com.sylafen.xzyj.mvp.contract.repair.RepairContract;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalLevelBean;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalSystemBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairUploadFileBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairUploadResultBean;
import com.sylafen.xzyj.mvp.model.http.exception.ApiException;
import com.sylafen.xzyj.util.RxUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 故障申报：异常项目、附件上传与表单提交
 */
public class RepairPresenter extends RxPresenter<RepairContract.View> implements RepairContract.Presenter {

    private DataManager mDataManager;

    // 异常归属系统与默认故障等级，由系统参数给出
    private String systemId;
    /**
     * Both fields stay null until a lookup reply arrives. Any method reading them before then
     * sends null.
     */
    private String abnormalLevel;
    // 已上传的附件地址及平台确认后的附件
    private final List<String> uploadUrls = new ArrayList<>();
    /**
     * This list is replaced, not cleared, because viewUploadFile assigns the server's list
     * directly. It is serialised to JSON under "files" on submit.
     */
    private List<RepairUploadFileBean> uploadFiles = new ArrayList<>();

    @Inject
    public RepairPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 系统参数：异常归属系统和默认故障等级，缺少时再分别查询
     */
    @Override
    public void getAbnormalSystemParam() {
        Map<String, Object> params = baseParams("getAbnormalSystemParam");
        addSubscribe(mDataManager.getAbnormalSystemParam(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(paramBean -> {
                    systemId = paramBean.getSystemId();
                    abnormalLevel = paramBean.getAbnormalLevel();
                    // The two fallbacks are independent, so both may run at once when both values
                    // are missing, each filling only its own field.
                    if (TextUtils.isEmpty(systemId)) {
                        getAbnormalSystem();
                    }
                    if (TextUtils.isEmpty(abnormalLevel)) {
                        getAbnormalLevel();
                    }
                }, this::onError));
    }

    @Override
    public void getAbnormalSystem() {
        addSubscribe(mDataManager.getAbnormalSystem(baseParams("getAbnormalSystem"))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(systemBean -> {
                    List<AbnormalSystemBean.AbnormalSystem> list = systemBean.getList();
                    // Only the first listed system is taken, and only if systemId is still empty,
                    // so a value that arrived meanwhile is not overwritten. An empty or null list
                    // leaves the field unchanged.
                    if (TextUtils.isEmpty(systemId) && list != null && !list.isEmpty()) {
                        systemId = list.get(0).getSystemId();
                    }
                }, this::onError));
    }

    @Override
    public void getAbnormalLevel() {
        addSubscribe(mDataManager.getAbnormalLevel(baseParams("getAbnormalLevel"))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(levelBean -> {
                    List<AbnormalLevelBean.AbnormalLevel> list = levelBean.getList();
                    // Same rule as for the system: the first level's ITEMNO is used only when no
                    // level is set yet and the list has entries.
                    if (TextUtils.isEmpty(abnormalLevel) && list != null && !list.isEmpty()) {
                        abnormalLevel = list.get(0).getITEMNO();
                    }
                }, this::onError));
    }

    /**
     * @param systemId 为空时取系统参数中的归属系统
     */
    @Override
    public void getAbnormalProject(String systemId) {
        Map<String, Object> params = baseParams("getAbnormalProject");
        // A null or empty argument falls back to the stored systemId, which itself may still be
        // null if the parameter lookup has not answered.
        params.put("systemId", TextUtils.isEmpty(systemId) ? this.systemId : systemId);
        // When the reply has no list object, the view receives null rather than an empty list.
        addSubscribe(mDataManager.getAbnormalProject(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(projectBean -> mView.fetchAbnormalProject(
                        projectBean.getList() == null ? null : projectBean.getList().getAbnormalProject()),
                        this::onError));
    }

    /**
     * @param deviceId       异常设备
     * @param abnormalInfoId 异常项目 id
     * @param abnormalName   异常项目名称
     * @param description    故障描述
     */
    @Override
    public void submitRepairForm(String deviceId, String abnormalInfoId, String abnormalName, String description) {
        Map<String, Object> params = baseParams("submitRepairForm");
        params.put("deviceId", deviceId);
        params.put("abnormalInfoId", abnormalInfoId);
        params.put("abnormalName", abnormalName);
        params.put("description", description);
        // These values are whatever the earlier lookups left. Nothing here waits for them, so a
        // submit made before they return sends nulls.
        params.put("systemId", systemId);
        params.put("abnormalLevel", abnormalLevel);
        params.put("files", new Gson().toJson(uploadFiles));
        addSubscribe(mDataManager.submitRepairForm(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(countBean -> {
                    // A count above zero counts as success. Attachment state is then reset, so the
                    // next form starts with no files.
                    if (countBean.getCount() > 0) {
                        uploadUrls.clear();
                        uploadFiles = new ArrayList<>();
                        mView.reportResult(true, "提交成功");
                    } else {
                        mView.reportResult(false, "提交失败");
                    }
                }, this::onError));
    }

    /**
     * 逐个上传附件，全部成功后向平台确认附件
     */
    @Override
    public void uploadFile(List<String> paths) {
        // concatMap uploads one file at a time and keeps the input order, and toList gathers the
        // URLs in that order. Any failed upload, including an ApiException thrown by uploadedUrl,
        // ends the whole chain, and uploadUrls keeps its old contents. An empty path list still
        // emits an empty list, which clears uploadUrls and calls viewUploadFile.
        addSubscribe(Flowable.fromIterable(paths)
                .concatMap(path -> mDataManager.uploadRepairFile(uploadParams(), fileBody(path)))
                .map(this::uploadedUrl)
                .toList()
                .toFlowable()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(urls -> {
                    // The list is replaced, not appended to, so each uploadFile call stands for
                    // the full attachment set.
                    uploadUrls.clear();
                    uploadUrls.addAll(urls);
                    viewUploadFile();
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.reportResult(false, "文件上传失败");
                }));
    }

    /**
     * 取回已上传附件的名称和地址，随表单提交
     */
    @Override
    public void viewUploadFile() {
        Map<String, Object> params = baseParams("viewRepairUploadFile");
        // URLs are sent as one comma-joined string; for example, ["a","b"] becomes "a,b", and an
        // empty list becomes "".
        params.put("urls", TextUtils.join(",", uploadUrls));
        addSubscribe(mDataManager.viewRepairUploadFile(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult())
                .subscribe(files -> {
                    // Only at this point does the form have confirmed attachments, which is why
                    // canSubmitForm is signalled here and not after the upload.
                    uploadFiles = files;
                    mView.canSubmitForm();
                }, this::onError));
    }

    private Map<String, Object> baseParams(String cmd) {
        Map<String, Object> params = new HashMap<>();
        // The short command name is prefixed with the app's fixed command namespace, so callers
        // pass only the last segment.
        params.put("cmd", "com.actionsoft.apps.sylafen." + cmd);
        params.put("uid", Constants.NEW_UID);
        params.put("sid", Constants.NEW_SID);
        return params;
    }

    private Map<String, Object> uploadParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "com.actionsoft.apps.sylafen");
        params.put("groupValue", "RepairFiles");
        params.put("fileValue", "repairInfo");
        params.put("repositoryName", "repairFile");
        params.put("sid", Constants.NEW_SID);
        return params;
    }

    private MultipartBody fileBody(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart"), file);
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();
    }

    /**
     * Walks the nested reply. A null level, or an inner result other than "ok", throws
     * ApiException. Inside map, that aborts the upload chain and takes uploadFile's error branch.
     */
    private String uploadedUrl(RepairUploadResultBean resultBean) throws ApiException {
        if (resultBean != null && resultBean.getData() != null
                && "ok".equals(resultBean.getData().getResult())
                && resultBean.getData().getData() != null
                && resultBean.getData().getData().getAttrs() != null) {
            return resultBean.getData().getData().getAttrs().getUrl();
        }
        throw new ApiException("文件上传失败");
    }

    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        // The view may already be detached when a late reply fails, so the message is dropped in
        // that case. ApiException text is shown as is, and any other error shows the generic
        // network text.
        if (mView != null) {
            mView.reportResult(false, throwable instanceof ApiException ? throwable.getMessage() : "网络错误");
        }
    }
}
