/*
 * Shows a group code image fetched through StudyPresenter. initEventAndData asks the presenter for
 * the code, and the presenter answers through getCodeResult with the result, or through
 * onErrorRequest with a message. Before Glide loads the image, its URL is rebuilt to point at the
 * current server address and port.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.StudyContract;
import com.sylafen.xzyj.mvp.model.bean.StudyGroupCodeInfo;
import com.sylafen.xzyj.mvp.model.bean.StudyInfo;
import com.sylafen.xzyj.mvp.presenter.main.StudyPresenter;

import java.util.List;


public class WechatGroupCodeActivity extends BaseActivity<StudyPresenter> implements StudyContract.View {


    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.tv_code)
    TextView tvCode;


    @Override
    protected int getLayout() {
        return R.layout.activity_wechat_group;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The answer arrives through getCodeResult or onErrorRequest, not as a return value.
        mPresenter.getStudyGroupCode();


    }

    @OnClick({R.id.iv_back})
    void onClickEvent(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            default:
                break;

        }

    }


    @Override
    public void getCodeResult(StudyGroupCodeInfo codeInfo) {
        // A null result or an empty path is ignored, so the image view keeps its layout default.
        if (codeInfo != null && !TextUtils.isEmpty(codeInfo.getImgpath())) {
            String dataUrl = codeInfo.getImgpath();
            String[] splitStr=dataUrl.split("/portal");
            String newUrl ="http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/" + splitStr[1];
            // If the load fails, Glide shows icon_getdata_error instead.
            Glide.with(mContext)
                    .load(newUrl)
                    .error(R.drawable.icon_getdata_error)
                    .into(ivCode);
        }
    }

    @Override
    public void getStudyInfoResult(List<StudyInfo> studyInfoList) {

    }

    @Override
    public void onErrorRequest(String msg) {
        // Shows the server message as a toast and puts a fixed failure text in tvCode.
        ToastUtils.showShort(msg);
        tvCode.setText("二维码获取失败");
    }
}
