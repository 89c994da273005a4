package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.SimpleActivity;
import com.sylafen.xzyj.widget.zxing.ZXingView;

/**
 * 扫一扫：识别设备二维码，结果以 2022 返回；也可手动输入
 */
public class ScanActivity extends SimpleActivity implements ZXingView.Delegate {

    /**
     * Request code for the manual entry page. The same number, 2023, is the only result code
     * accepted back from that page.
     */
    private static final int REQUEST_INPUT_CODE = 2023;
    /**
     * Callers check for this result code. The code text is in the Constants.QR_CODE extra.
     */
    public static final int RESULT_SCAN_CODE = 2022;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    @Override
    protected int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        mZXingView.setDelegate(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_input_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, InputCodeActivity.class), REQUEST_INPUT_CODE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so it is released whenever the page
        // leaves the screen.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        returnCode(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机出错，请检查相机权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Manual entry counts only when it comes back with result code 2023 and data. Anything
        // else leaves scanning as it was.
        if (requestCode == REQUEST_INPUT_CODE && resultCode == 2023 && data != null) {
            returnCode(data.getStringExtra(Constants.QR_CODE));
        }
    }

    /** 把识别/输入的内容交回打开本页的页面 */
    private void returnCode(String result) {
        // An empty scan or entry restarts spotting instead of closing, so the user can try again.
        if (TextUtils.isEmpty(result)) {
            mZXingView.startSpot();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(Constants.QR_CODE, result);
        setResult(RESULT_SCAN_CODE, intent);
        finish();
    }
}
