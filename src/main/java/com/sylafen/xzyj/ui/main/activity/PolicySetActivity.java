/*
 * Lets the user choose between two policy options, stored as "1" or "2", and submit the choice. On
 * start it asks the presenter for the current status, and the presenter answers through
 * updataPolicySet, which checks the matching box and stores the value. Tapping either row switches
 * the pair of check boxes and updates the stored value. The confirm button sends whatever value is
 * stored at that moment back through the presenter.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.PolicySetContract;
import com.sylafen.xzyj.mvp.presenter.PolicySetPresenter;

public class PolicySetActivity extends BaseActivity<PolicySetPresenter> implements PolicySetContract.View {


    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.cb_check_1)
    CheckBox cbCheck1;
    @BindView(R.id.cb_check_2)
    CheckBox cbCheck2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_policy_1)
    RelativeLayout rlPolicy1;
    @BindView(R.id.rl_policy_2)
    RelativeLayout rlPolicy2;
    /**
     * Holds the value that confirm submits. It starts as "1", so confirming before the status
     * reply or any tap sends the first option.
     */
    private String mySelectedStaus="1";
    @Override
    protected int getLayout() {
        return R.layout.activity_policy_set;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getGenRepairTacStatus();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void updataPolicySet(String msg) {
        // Only the exact string "1" selects the first option. Any other value, including null,
        // empty or "0", checks box 2 and stores "2".
        if ("1".equals(msg)){
            cbCheck1.setChecked(true);
            cbCheck2.setChecked(false);
            mySelectedStaus = "1";
        }else{
            cbCheck1.setChecked(false);
            cbCheck2.setChecked(true);
            mySelectedStaus = "2";
        }
    }


    @OnClick({R.id.iv_back,R.id.btn_confirm,R.id.rl_policy_1,R.id.rl_policy_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends the stored value rather than reading the check boxes, so the boxes and
            // mySelectedStaus must be changed together.
            case R.id.btn_confirm:
                mPresenter.updateGenRepairTacStatus(mySelectedStaus);
                break;
            // Each row sets both boxes so exactly one stays checked, like a radio pair.
            case R.id.rl_policy_1:
                cbCheck1.setChecked(true);
                cbCheck2.setChecked(false);
                mySelectedStaus = "1";
                break;
            case R.id.rl_policy_2:
                cbCheck1.setChecked(false);
                cbCheck2.setChecked(true);
                mySelectedStaus = "2";
                break;
        }
    }
}
