/*
 * Shows the signed-in user's profile and offers settings, password change, about, policy, protocol
 * pages, update checks and logout. On start it asks the presenter for the policy permission and
 * the user data. Results come back through checkPermission and through setUserInfoData; the user
 * data passes through a LiveData whose observer fills the text views. showCheckUpdate shows a
 * confirm dialog, then a download task with a progress dialog, while a repeating runnable on
 * handler pushes the progress bar forward. All clicks go through onClickEvent, which first drops
 * fast repeat clicks.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.PersonalCenterAndSettingContract;
import com.sylafen.xzyj.mvp.model.bean.UserInfoBean;
import com.sylafen.xzyj.mvp.model.bean.livedata.UserInfoModel;
import com.sylafen.xzyj.mvp.presenter.main.PersonalCenterAndSettingPresenter;
import com.sylafen.xzyj.patch.UpdateManager;
import com.sylafen.xzyj.patch.api.IUpdateCallback;
import com.sylafen.xzyj.patch.data.NewAppUpdate;
import com.sylafen.xzyj.ui.main.dialog.CommonProgressDialog;
import com.sylafen.xzyj.util.DownloadTestTask;
import com.sylafen.xzyj.util.ImageLoader;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.compresshelper.down.MaterialDialog;
import com.sylafen.xzyj.util.compresshelper.down.OnBtnClickL;
import com.sylafen.xzyj.widget.CircleImageView;
import com.lj.loglibrary.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 个人中心
 */

public class PersonalCenterAndSettingActivity extends BaseActivity<PersonalCenterAndSettingPresenter> implements PersonalCenterAndSettingContract.View {
    /**
     * Result of the presenter's permission check. It stays false until checkPermission is called,
     * so the policy page is refused before the answer arrives.
     */
    boolean permission = false;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_no)
    TextView tv_user_no;

    @BindView(R.id.tv_user_departmentName)
    TextView tv_user_departmentName;

    @BindView(R.id.tv_user_roleName)
    TextView tv_user_roleName;

    @BindView(R.id.tv_user_email)
    TextView tv_user_email;

    @BindView(R.id.tv_user_companyName)
    TextView tv_user_companyName;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.iv_user_persion_photo)
    CircleImageView iv_user_photo;

    /**
     * Taken from UserInfoModel in initEventAndData. setUserInfoData posts to it, so it must be
     * assigned before the presenter delivers data.
     */
    private MutableLiveData<UserInfoBean> userInfoLiveData;
    /**
     * Progress dialog created for each confirmed download and read by runnable on every tick.
     */
    private CommonProgressDialog pBar;
    /**
     * Progress ticker, assigned in showCheckUpdate and removed from handler in onDestroy.
     */
    private Runnable runnable;
    private final MyHandler handler = new MyHandler(this);

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personcenter;
    }

    /**
     * Holds the activity through a WeakReference, so messages queued on this handler do not keep a
     * finished activity reachable.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PersonalCenterAndSettingActivity> mActivity;

        private MyHandler(PersonalCenterAndSettingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PersonalCenterAndSettingActivity activity = mActivity.get();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending progress tick so it does not touch pBar after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void initEventAndData() {
        // Permission and user data are requested before the observer is attached; LiveData passes
        // its latest value to an observer once the activity is active, so data that was posted
        // earlier is still shown.
        mPresenter.checkPermission();
        mPresenter.initContext(this, this);
        mPresenter.getUserData();
        userInfoLiveData = ViewModelProviders.of(this).get(UserInfoModel.class).getUserInfoLiveData();
        // The observer runs on the main thread while the activity is at least started. The company
        // name comes from Constants, not from the bean.
        userInfoLiveData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                // Any exception while filling the views, such as one from a null bean, is printed,
                // and the fields after the failing one stay unchanged.
                try {
                    tv_user_name.setText(userInfoBean.getUserName());
                    tv_user_no.setText(userInfoBean.getUserNo());
                    tv_user_departmentName.setText(userInfoBean.getDepartmentName());
                    tv_user_roleName.setText(userInfoBean.getRoleName());
                    tv_user_email.setText(userInfoBean.getEmail());
                    tv_user_companyName.setText(Constants.PROJECT_NAME);
                    tv_user_phone.setText(userInfoBean.getMobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setUserInfoData(UserInfoBean userInfoBean) {
        // postValue hands the bean over to the main thread, so this may be called from a
        // background thread; if several beans arrive before delivery, only the last is shown.
        userInfoLiveData.postValue(userInfoBean);
    }

    @Override
    public void showCheckUpdate(String url, int apkSize) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("检查到有新版本软件是否更新下载")
                .btnText("取消", "更新")
                .title("版本更新 ")
                .titleTextSize(15)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        pBar = new CommonProgressDialog(PersonalCenterAndSettingActivity.this);
                        pBar.setCanceledOnTouchOutside(false);
                        pBar.setTitle("正在下载,请耐心等待...");
                        pBar.setCustomTitle(LayoutInflater.from(PersonalCenterAndSettingActivity.this).inflate(R.layout.title_dialog, null));
                        pBar.setMessage("正在下载,请耐心等待...");
                        pBar.setIndeterminate(true);
                        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pBar.setCancelable(false);

                        final DownloadTestTask downloadTask = new DownloadTestTask(PersonalCenterAndSettingActivity.this, pBar, apkSize);
                        downloadTask.execute(url);
                        // The bar switches from indeterminate to a 0–100 scale once the task has
                        // started, so percentages can be shown.
                        pBar.setIndeterminate(false);
                        pBar.setMax(100);
                        // Starts the progress ticker. runnable is already assigned at this point
                        // because it is built below, before any button can be tapped.
                        handler.post(runnable);
                        // setCancelable(false) blocks cancelling with the back key, so this
                        // listener only runs if something calls cancel on the dialog; it then
                        // stops the task.
                        pBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                downloadTask.cancel(true);
                            }
                        });
                    }
                }
        );
        // Each run adds 9 to the current progress and, while the result is below 55, runs again
        // one second later. From 0 the runs give 9, 18, 27, 36, 45 and 54, each of which
        // reschedules; the seventh run gives 63, the bar is set to 99 and the ticker stops, about
        // six seconds after the first run.
        runnable = new Runnable() {
            @Override
            public void run() {
                int pro = pBar.cpdGetProgress();
                pro = pro + 9;
                pBar.setProgress(pro);
                if (pro < 55) {
                    handler.postDelayed(runnable, 1000);
                } else {
                    pBar.setProgress(99);

                }
            }
        };
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void checkPermission(boolean result) {
        permission = result;
    }

    /**
     * Single handler for the nine bound views; fast repeat clicks are dropped before the switch.
     */
    @OnClick({R.id.tv_login_out, R.id.tv_check_update, R.id.iv_back, R.id.iv_setting, R.id.tv_change_pwd, R.id.tv_about_app, R.id.tv_policy_set, R.id.tv_user_protocol, R.id.tv_privacy_protocol})
    void onClickEvent(View v) {

        //屏蔽快速点击
        if (SystemUtil.getInstance().isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, SettingActivity.class));//设置页面
                break;
            case R.id.tv_about_app:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_change_pwd:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.tv_check_update:
                // The update endpoint is built from NEW_IP, NEW_PORT and NEW_SID in Constants; the
                // session id goes into both the params and the authentication value.
                String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT + "/portal/r/jd?sourceAppId=com.actionsoft.apps.sylafen&cmd=API_CALL_ASLP&aslp=aslp://com.actionsoft.apps.sylafen/GetCheckUpdate&params={%22mobileSid%22:%22" + Constants.NEW_SID + "%22}&authentication=" + Constants.NEW_SID;
                // The callback is registered before update is called. Only noNewApp and onError
                // react, both with a short toast, and onError also logs the error.
                UpdateManager.getInstance().register(new IUpdateCallback() {
                    @Override
                    public void noNewApp() {
                        ToastUtils.showShort("已经是最新版本！");
                    }

                    @Override
                    public void hasNewApp(NewAppUpdate appUpdateModel, UpdateManager updateManager, int updateMethod) {

                    }

                    @Override
                    public void beforeUpdate() {

                    }

                    @Override
                    public void onProgress(int percent, long totalLength, int patchIndex, int patchCount) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.d(error);
                        ToastUtils.showShort("已是最新版本！");
                    }

                    @Override
                    public void onCancelUpdate() {

                    }

                    @Override
                    public void onBackgroundTrigger() {

                    }
                });
                UpdateManager.getInstance().update(mContext, url);
                break;

            case R.id.tv_login_out:
                mPresenter.logout(this);
                break;
            case R.id.tv_policy_set:
                // Blocked with a toast unless checkPermission has reported true.
                if (!permission) {
                    ToastUtils.showShort("无操作权限，请联系管理员!");
                } else {
                    startActivity(new Intent(this, PolicySetActivity.class));
                }
                break;
            case R.id.tv_privacy_protocol: {
                //隐私协议
                Intent intent = new Intent(mContext, ProtocolActivity.class);
                // type selects the protocol page: 1 here for the privacy protocol, 0 below for the
                // user protocol.
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_user_protocol: {
                //用户协议
                Intent intent = new Intent(mContext, ProtocolActivity.class);
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                break;
            }

        }
    }

    @Override
    public void setUserPhoneNum(String num) {
        // Loads the user photo into the round image view from the given value through ImageLoader.
        ImageLoader.load(this, num, iv_user_photo);

    }
}
