/*
 * Runs the launch screen: it checks whether the user has already accepted the privacy agreement,
 * then has the presenter check permissions and, through the View callbacks, moves on to the login
 * or main screen. Without prior consent it shows the protocol dialog first. Agreeing starts the
 * same permission check, and disagreeing closes the screen. Declining the permission dialog skips
 * the permission retry and hands control to the presenter's auto-login check.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.smartview.smart.StatusBarUtil;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.SplashContract;
import com.sylafen.xzyj.mvp.presenter.main.SplashPresenter;
import com.sylafen.xzyj.ui.main.dialog.ProtocolDialogUtils;
import com.sylafen.xzyj.util.NotificationListenerUtils;
import com.maning.imagebrowserlibrary.utils.immersionbar.OSUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseActivity<SplashPresenter>
        implements SplashContract.View {
    /**
     * Rebuilt on every showPermissionDialog call; only the latest builder is kept.
     */
    AlertDialog.Builder alertDialog ;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {

        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {
        // When another activity already sits below this one in the task, the splash closes at once
        // instead of running the consent and routing flow a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatusBarUtil.setTranslucent(mContext,0);
        boolean openFirstPrivacy = mPresenter.getOpenFirstPrivacy();
        if(openFirstPrivacy){
            //同意隐私协议才会获取权限
            mPresenter.checkPermissions(new RxPermissions(this));
        }else{
            ProtocolDialogUtils protocolDialogUtils = ProtocolDialogUtils.getInstance();
            protocolDialogUtils.openPrivacyAgreement(mContext);
            protocolDialogUtils.setPrivacyAgreementInterface(new ProtocolDialogUtils.PrivacyAgreementInterface() {
                @Override
                public void onNoDisagreed() {
                    finish();
                }

                @Override
                public void onAgreed() {
                    //同意隐私协议
                    mPresenter.checkPermissions(new RxPermissions(SplashActivity.this));
                }

                @Override
                public void openUserProtocol() {
                    Intent intent = new Intent(mContext, ProtocolActivity.class);
                    // "type" tells ProtocolActivity which text to show: 0 here for the user
                    // protocol, 1 in openPrivacyProtocol for the privacy protocol.
                    intent.putExtra("type",0);
                    mContext.startActivity(intent);
                }

                @Override
                public void openPrivacyProtocol() {
                    Intent intent = new Intent(mContext, ProtocolActivity.class);
                    intent.putExtra("type",1);
                    mContext.startActivity(intent);
                }
            });

        }

        // When OSUtils.isEMUI() is true, the notification listener service is toggled, and the
        // launcher badge provider's change_badge method is called with a badge number of 0 for
        // this package and class. Any exception from that call is only printed, so startup carries
        // on.
        if(OSUtils.isEMUI()){
            NotificationListenerUtils.getInstance().toggleNotificationListenerService(mContext);
            try {
                Bundle bunlde = new Bundle();
                bunlde.putString("package", getPackageName());
                bunlde.putString("class", "com.sylafen.xzyj.ui.main.activity.SplashActivity");
                bunlde.putInt("badgenumber", 0);
                getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPermissionDialog() {
        alertDialog = new AlertDialog.Builder(this).setTitle("缺少应用运行所必须的权限，是否获取")
                .setPositiveButton("前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retrying asks the presenter to run the permission check again with a
                        // fresh RxPermissions.
                        mPresenter.checkPermissions(new RxPermissions(SplashActivity.this));
                    }
                }).setNegativeButton("暂不授权", (dialog, which) -> {
                 // Declining does not request anything more and moves straight on to the
                 // presenter's auto-login check.
                 mPresenter.getAutoLoginState();
                });
        alertDialog.show();
    }
    @Override
    public void gotoLoginActivity() {
        // Both navigation methods finish the splash after starting the next screen, so Back from
        // there does not return here.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void gotoMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
