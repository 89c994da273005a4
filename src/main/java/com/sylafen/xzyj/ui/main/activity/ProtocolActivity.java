/*
 * Shows one of two HTML pages bundled in the app's assets in a WebView, with a matching title. The
 * intent extra "type" equal to 1 selects the privacy page. Any other value, including a missing
 * extra read as 0, selects the user agreement page. The back button closes the screen.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.SimpleActivity;

public class ProtocolActivity extends SimpleActivity {

    @BindView(R.id.info_title_name)
    TextView tv_title;
    @BindView(R.id.wv_privacy)
    WebView webView;

    private String privacyProtocolUrl = "file:///android_asset/web/ywzs_privacy_protocol.html";
    private String userProtocolUrl = "file:///android_asset/web/ywzs_user_protocol.html";

    @Override
    protected int getLayout() {
        return R.layout.activity_privace;
    }

    @Override
    protected void initEventAndData() {
        if (getIntent().getIntExtra("type", 0) == 1){
            tv_title.setText("隐私条款");
            webView.loadUrl(privacyProtocolUrl);
        }else{
            tv_title.setText("用户使用协议");
            webView.loadUrl(userProtocolUrl);
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        finish();
    }
}
