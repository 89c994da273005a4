/*
 * Collects the members of a new project one at a time, then sends the project name and the member
 * list to the presenter's createProject. Each entered user is checked by checkParams, then by
 * checkInputUserInfo against the users already in userList, and then appended to that list. The
 * same list instance backs the RecyclerView adapter and is what gets submitted. Unit and job are
 * picked in SelectUnitActivity and arrive in onActivityResult, and a unit must be chosen before a
 * job. mobileIsUnable is shared by the phone watcher, checkMobileResult and checkInputUserInfo,
 * and must be true before a user can be appended.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.CreateProjectContract;
import com.sylafen.xzyj.mvp.model.bean.ProjectUser;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.model.bean.UnitBean;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter;
import com.sylafen.xzyj.ui.main.adapter.CreateProjectAddUserAdapter;
import com.sylafen.xzyj.util.CheckEmojiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Also listens for item child clicks in the user grid, and each such click removes that user from
 * userList.
 */
public class CreateProjectAddActivity1 extends BaseActivity<CreateProjectPresenter> implements CreateProjectContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.cb_admin_status)
    CheckBox cbAdminStatus;
    @BindView(R.id.bt_next)
    Button btnNext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created on the first successful continue-add, so it stays null until then; code that
     * refreshes it checks for null first.
     */
    CreateProjectAddUserAdapter adapter;
    /**
     * Users accepted so far, in entry order. The adapter holds this same list, so changes need
     * notifyDataSetChanged before they show.
     */
    List<ProjectUser> userList = new ArrayList<>();
    /**
     * Unit picked in SelectUnitActivity; null until the first pick, and its id is passed when
     * opening the job picker.
     */
    UnitBean unitData;
    /**
     * Job picked for the current unit; its role id and post name go into the ProjectUser built by
     * checkInputUserInfo.
     */
    UnitBean.PostInfosBean jobData;
    String projectName;
    /**
     * True only while the typed mobile counts as usable. It is set by a valid 11-digit entry or an
     * ok mobile check, and cleared by a match with a listed user, a failed check or clearEditText.
     */
    boolean mobileIsUnable = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_project_add1;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        projectName = getIntent().getStringExtra(Constants.PROJECT_NAME_TAG);
        // Shows the added users five to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        addListener();
        // The first user is always added as manager: the box is ticked and locked until
        // clearEditText unlocks it for later users.
        cbAdminStatus.setChecked(true);
        cbAdminStatus.setEnabled(false);
    }

    void addListener(){
        CheckEmojiUtil.addEmojiListener(etName);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only reacts when the text is exactly 11 characters long. A valid number sets
                // mobileIsUnable; an invalid one just shows a toast and leaves the flag as it was,
                // and shortening the text afterwards does not reset it.
                String mobile = etPhoneNumber.getText().toString();
                if (mobile.length() == 11) {
                    if (isPhoneNumber(mobile)) {
                        mobileIsUnable = true;
                    }else {
                        ToastUtils.showShort("手机号格式不正确！");
                    }
                }
            }
        });
    }

    @OnClick({R.id.bt_next,R.id.iv_back,R.id.btn_continue_add,R.id.et_job,R.id.rl_job,R.id.iv_select_job,R.id.tv_job,
            R.id.et_unit,R.id.rl_unit,R.id.iv_select_unit,R.id.tv_unit})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // With users already listed, the current form is optional. If every field is empty
                // it is ignored; if some but not all are filled, the user is told to complete it;
                // a fully filled form is validated and appended. Example: two listed users and
                // only a name typed stops here with a toast.
                if (userList.size() != 0) {
                    String nameStr = etName.getText().toString();
                    String unitStr = etUnit.getText().toString();
                    String jobStr = etJob.getText().toString();
                    String phoneStr = etPhoneNumber.getText().toString();
                    if (!TextUtils.isEmpty(nameStr) ||!TextUtils.isEmpty(unitStr)||!TextUtils.isEmpty(jobStr)||!TextUtils.isEmpty(phoneStr)){
                        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(unitStr)||TextUtils.isEmpty(jobStr) ||
                                TextUtils.isEmpty(phoneStr)) {
                            ToastUtils.showShort("请完整填写用户信息");
                            return;
                        }else {
                            if (checkInputUserInfo()) return;
                        }
                    }
                }
                // With no listed user the form itself must pass checkInputUserInfo, which appends
                // it, so the request never goes out with an empty list.
                if (userList.size() == 0 && checkInputUserInfo()) return;
                showLoading("创建中...");
                // If creation does not succeed, createProjectResult or requestError takes the user
                // appended above back out of the list.
                mPresenter.createProject(projectName,userList);
                break;
            case R.id.btn_continue_add:
                // Validates and appends the form's user, then empties the form for the next one; a
                // failed check keeps the entered text.
                if (checkInputUserInfo()) return;
                clearEditText();
                // The adapter is bound to userList on first use; later adds only need a refresh
                // because the list is shared.
                if (adapter == null) {
                    adapter = new CreateProjectAddUserAdapter(userList);
                    adapter.setOnItemChildClickListener(this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_unit:
            case R.id.rl_unit:
            case R.id.iv_select_unit:
            case R.id.tv_unit:
                // Request code 1000 is also used to start the success screen, so onActivityResult
                // tells the two apart by result code.
                Intent unitIntent = new Intent(this,SelectUnitActivity.class);
                unitIntent.putExtra("type","unit");
                startActivityForResult(unitIntent,1000);
                break;
            case R.id.et_job:
            case R.id.rl_job:
            case R.id.iv_select_job:
            case R.id.tv_job:
                // The job picker is given the chosen unit's id, so a unit must be picked first.
                if (unitData == null) {
                    ToastUtils.showShort("请先选择所在单位！");
                    return;
                }
                Intent jobIntent = new Intent(this,SelectUnitActivity.class);
                jobIntent.putExtra("type","job");
                jobIntent.putExtra("unitId",unitData.getUnitId());
                startActivityForResult(jobIntent,2000);
                break;
        }
    }

    /**
     * Returns true, after showing a toast, when the form must not be accepted, and false when it
     * was accepted. On false the form's user has already been appended to userList, so this is not
     * a pure check. The checks run in order: the field rules in checkParams, a duplicate name,
     * then the mobile flag, which is cleared if the number is already listed.
     */
    private boolean checkInputUserInfo() {
        String nameStr = etName.getText().toString();
        String unitStr = etUnit.getText().toString();
        String jobStr = etJob.getText().toString();
        String phoneStr = etPhoneNumber.getText().toString();
        // The checkbox maps inversely: ticked gives isManager 0, unticked gives 1.
        int isManager = 0;
        if (cbAdminStatus.isChecked()) {
            isManager = 0;
        }else {
            isManager = 1;
        }

        if (checkParams(nameStr, unitStr,jobStr, phoneStr)) {return true;}

        // Names are compared exactly with equals, so differences in case or spacing count as
        // different names.
        for (ProjectUser user : userList) {
            if (user.getUserName().equals(nameStr)) {
                ToastUtils.showShort("名字重复，请修改！");
                return true;
            }
        }
        // A number already in the list clears the flag, so the check below rejects it even if it
        // was earlier marked usable.
        for (ProjectUser user : userList) {
            if (user.getMobile().equals(etPhoneNumber.getText().toString())) {
                mobileIsUnable = false;
                break;
            }
        }

        if (!mobileIsUnable) {
            ToastUtils.showShort("手机号已被占用，请修改！");
            return true;
        }

        // Relies on unitData and jobData having been set by the pickers; the unit id is stored as
        // a string.
        userList.add(new ProjectUser(nameStr, phoneStr, jobData.getRoleId(), String.valueOf(unitData.getUnitId()),jobData.getPostName(), isManager));

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 200 carries a picked unit or job. Picking a unit clears the job text, so
        // checkParams demands that a job be picked again.
        if (requestCode == 1000 && resultCode == 200) {
            unitData = (UnitBean) data.getSerializableExtra("unit");
            etUnit.setText(unitData.getUnitName());
            etJob.setText("");
        }else if (requestCode ==2000 && resultCode == 200) {
            jobData = (UnitBean.PostInfosBean) data.getSerializableExtra("job");
            etJob.setText(jobData.getPostName());
        }else if (requestCode ==1000 && resultCode == 2000){ //创建项目成功，返回到项目列表
            setResult(2000);
            finish();
        }
    }

    @Override
    public void createProjectResult(ResultBean resultStr) {
        dismissLoading();
        // On success the accepted names go to the success screen, started with request code 1000
        // so that its back result reaches onActivityResult.
        if ("ok".equals(resultStr.getResult())) {
            ArrayList<String> nameList = new ArrayList<>();
            for (ProjectUser user : userList) {
                nameList.add(user.getUserName());
            }
            Intent intent = new Intent(this,CreateProjectSuccActivity.class);
            intent.putExtra(Constants.PROJECT_NAME_TAG,projectName);
            intent.putStringArrayListExtra(Constants.PROJECT_INFO_TAG,nameList);
            startActivityForResult(intent, 1000);
        }else {
            String nameStr = etName.getText().toString();
            String unitStr = etUnit.getText().toString();
            String jobStr = etJob.getText().toString();
            String phoneStr = etPhoneNumber.getText().toString();
            // If the form still passes checkParams, the create click appended its user, so that
            // user is taken back out. With one user the list is emptied; with more, only the last
            // entry is removed. A form that fails checkParams was never appended, and the list is
            // left alone.
            if (userList.size() == 1 && !checkParams(nameStr, unitStr,jobStr, phoneStr)) {
                userList.clear();
            }else if (userList.size()>1 && !checkParams(nameStr, unitStr,jobStr, phoneStr)) {
                userList.remove(userList.size()-1);
            }
            ToastUtils.showShort(resultStr.getMsg());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // i is the adapter position, which matches the userList index because the adapter shows
        // that list.
        userList.remove(i);
        adapter.notifyDataSetChanged();
    }

    void clearEditText(){
        etName.setText("");
        etUnit.setText("");
        etJob.setText("");
        etPhoneNumber.setText("");
        // Users after the first start as non-manager, and the box can now be changed.
        cbAdminStatus.setChecked(false);
        cbAdminStatus.setEnabled(true);
        etName.requestFocus();
        // The emptied phone field no longer holds a checked number, so the flag is reset until a
        // new one is entered.
        mobileIsUnable = false;
    }

    /**
     * Returns true and shows a toast on the first broken rule, checking name, then phone, then
     * unit, then job; false means all fields pass. It does not look at userList.
     */
    boolean checkParams(String name, String unit,String job, String phone){
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return true;
        }else if (name.equals("admin") || name.equals("业主领导") || name.equals("维护组长") || name.equals("值班员")){
            ToastUtils.showShort("admin、业主领导、维护组长、值班员均为关键字，请修改！");
            return true;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号");
            return true;
        }else if (phone.length() < 11) {
            ToastUtils.showShort("请填写完整手机号");
            return true;
        }else {
            if (!isPhoneNumber(phone)) {
                ToastUtils.showShort("手机号格式不正确！");
                return true;
            }
        }

        if (TextUtils.isEmpty(unit)) {
            ToastUtils.showShort("请选择所属单位");
            return true;
        }
        if (TextUtils.isEmpty(job)) {
            ToastUtils.showShort("请选择所在岗位");
            return true;
        }
        return false;
    }


    @Override
    public void getUnitInfoResult(ResultBean<ArrayList<UnitBean>> info) {

    }

    @Override
    public void getVerifyCodeResult(boolean isSucceed, String code) {

    }

    @Override
    public void checkVerifyCodeResult(boolean isRegister, String errorMsg, String phone) {

    }

    @Override
    public void requestError(String error) {
        // Takes back the user appended by the create click, which is taken to be present when the
        // name field is still filled, then refreshes the grid if it exists.
        if (!userList.isEmpty() && !TextUtils.isEmpty(etName.getText().toString())) {
            userList.remove(userList.size()-1);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtils.showShort(error);
    }

    public static boolean isPhoneNumber(String phoneNumber) throws PatternSyntaxException {
        // Matches exactly 11 digits: a three-digit prefix from the listed groups followed by eight
        // digits. Example: 13812345678 passes via 13[0-9]; 15412345678 fails because 15 may not be
        // followed by 4.
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147|145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    @Override
    public void checkMobileResult(ResultBean resultStr) {
        // An ok reply marks the number usable unless it is already in userList, in which case the
        // flag stays false and no toast appears. Any other reply shows the server message and
        // clears the flag.
        if ("ok".equals(resultStr.getResult())) {
            mobileIsUnable = true;
            for (ProjectUser user : userList) {
                if (user.getMobile().equals(etPhoneNumber.getText().toString())) {
                    mobileIsUnable = false;
                    break;
                }
            }

            if (mobileIsUnable) {
                ToastUtils.showShort("手机号可用");
            }
        }else {
            ToastUtils.showShort(resultStr.getMsg());
            mobileIsUnable = false;
        }
    }

    @Override
    public void checkProjectNameResult(ResultBean resultStr) {

    }
}
