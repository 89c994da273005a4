/*
 * Runs the login screen: it fills the project, user and password fields from the presenter's
 * cached LoginInfo and from intent extras, shows a drop-down of earlier project names kept as a
 * JSON string list in SPUtils, and sends the three field texts to the presenter once the protocol
 * box is ticked and no trimmed field is empty. The presenter answers through the
 * LoginContract.View callbacks, either a toast via showErrorDialog or a jump to MainActivity via
 * gotoMainActivity, and both dismiss the loading shown before the request. isShowList, the arrow
 * icon on ivProjectNameList and the recycler's visibility are reset together on focus changes and
 * on picking a name.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.app.MyApplication;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.LoginContract;
import com.sylafen.xzyj.mvp.model.bean.ProjectImgsBean;
import com.sylafen.xzyj.mvp.model.db.LoginInfo;
import com.sylafen.xzyj.mvp.presenter.main.LoginPresenter;
import com.sylafen.xzyj.ui.main.adapter.ProjectNameAdapter;
import com.sylafen.xzyj.util.Base64;
import com.sylafen.xzyj.util.CheckEmojiUtil;
import com.sylafen.xzyj.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, BaseQuickAdapter.OnItemChildClickListener {
	@BindView(R.id.et_project_name)
	EditText etProjectName;

	@BindView(R.id.et_name)
	EditText etName;

	@BindView(R.id.et_pwd)
	EditText etPwd;

	@BindView(R.id.bt_login)
	Button btnLogin;

	@BindView(R.id.tv_forget_pwd)
	TextView tvForgetPwd;

	@BindView(R.id.tv_forget_project)
	TextView tvForgetProject;

	@BindView(R.id.tv_create_project)
	TextView tvCreateProject;

	@BindView(R.id.cb_protocol)
	CheckBox cbProtocol;

	@BindView(R.id.iv_list)
	ImageView ivProjectNameList;

	@BindView(R.id.tv_user_protocol)
	TextView userProtocol;
	@BindView(R.id.tv_privacy_protocol)
	TextView privacyProtocol;
	@BindView(R.id.project_title)
	TextView tvProjectTitle;

	@BindView(R.id.iv_title)
	ImageView iv_title;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * Created on the first list open with this activity as child-click listener; later opens only
	 * swap its data.
	 */
	private ProjectNameAdapter adapter;
	/**
	 * Re-parsed from SPUtils on every list open and always the list last handed to the adapter, so
	 * adapter positions index it directly.
	 */
	private ArrayList<String> projectNamelist;
	/**
	 * True means the next arrow click opens the list, false means it closes it.
	 */
	private boolean isShowList = true;

	@Override
	protected int getLayout() {
		return R.layout.activity_login;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		// Without LOGIN_TAG, an instance that is not the root of its task closes at once, leaving
		// the activities already in that task in place.
		boolean login_tag = getIntent().getBooleanExtra("LOGIN_TAG", false);
		if (!login_tag) {
			if (!isTaskRoot()) {
				finish();
				return;
			}
		}
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// requireNonNull throws a NullPointerException if the input service is unavailable, rather
		// than failing later inside the call.
		Objects.requireNonNull(im).hideSoftInputFromWindow(etProjectName.getWindowToken(), 0);
		initData();
		initListener();
		// Runs after initData so intent values override the cached LoginInfo fields.
		setExtraData(getIntent());
		// The protocol box is ticked from the auto-login state only on a launch without LOGIN_TAG.
		if (!login_tag) {
			if (mPresenter.getAutoLoginState())
				cbProtocol.setChecked(true);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setExtraData(intent);
	}

	/**
	 * Both extras must be non-empty; if either is missing the fields stay unchanged, and when both
	 * apply the password field is emptied.
	 */
	private void setExtraData(Intent intent) {
		String temp_projectName = intent.getStringExtra(Constants.TEMP_PROJECT_NAME);
		String temp_userName = intent.getStringExtra(Constants.TEMP_USER_NAME);
		if (!TextUtils.isEmpty(temp_projectName) && !TextUtils.isEmpty(temp_userName)) {
			etProjectName.setText(temp_projectName);
			etName.setText(temp_userName);
			etPwd.setText("");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after initData and returns from the
		// forgot, create or protocol screens.
		if (!mPresenter.getRemberPsdState())  //取消记住密码就清空密码
			etPwd.setText("");
	}

	/**
	 * With a null LoginInfo all fields stay as laid out, but the title image is still set.
	 */
	private void initData() {
		userProtocol.setText("《用户使用协议》");
		privacyProtocol.setText("《隐私条款》");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		LoginInfo loginInfo = mPresenter.getLoginInfo();
		if (loginInfo != null) {
			if (!TextUtils.isEmpty(loginInfo.getProjectName())) {
				etProjectName.setText(loginInfo.getProjectName());
				// Puts the cursor after the last character of the filled project name.
				etProjectName.setSelection(etProjectName.getText().toString().length());
				cbProtocol.setChecked(true);  //只要登陆成功过——本地缓存默认选中协议并设为true
			}
			if (!TextUtils.isEmpty(loginInfo.getUsername())) {
				etName.setText(loginInfo.getUsername());
			}
			// The password is restored only when the remember state is on and a non-empty password
			// was saved.
			if (mPresenter.getRemberPsdState()) {
				if (!TextUtils.isEmpty(loginInfo.getPassword())) {
					etPwd.setText(loginInfo.getPassword());
				}
			} else {
				etPwd.setText("");
			}
		}
		initImages();
	}

	private void initListener() {
		//禁止etProjectName ，etName ，etPwd等输入表情操作
		CheckEmojiUtil.addEmojiListener(etProjectName);
		CheckEmojiUtil.addEmojiListener(etName);
		CheckEmojiUtil.addEmojiListener(etPwd);
		// Losing focus hides the arrow and list and resets isShowList, so the next open re-reads
		// the stored names.
		etProjectName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					ivProjectNameList.setVisibility(View.VISIBLE);
				} else {
					ivProjectNameList.setVisibility(View.GONE);
					ivProjectNameList.setImageResource(R.drawable.arrow_right_grey);
					isShowList = true;
					recyclerView.setVisibility(View.GONE);
				}
			}
		});
		// Focusing the user or password field closes the project drop-down the same way as the
		// project field losing focus.
		etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					ivProjectNameList.setVisibility(View.GONE);
					ivProjectNameList.setImageResource(R.drawable.arrow_right_grey);
					isShowList = true;
					recyclerView.setVisibility(View.GONE);
				}
			}
		});
		etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					ivProjectNameList.setVisibility(View.GONE);
					ivProjectNameList.setImageResource(R.drawable.arrow_right_grey);
					isShowList = true;
					recyclerView.setVisibility(View.GONE);
				}
			}
		});
		ivProjectNameList.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (isShowList) {
					ivProjectNameList.setImageResource(R.drawable.arrow_down_grey);
					isShowList = false;
					// With the default empty string Gson yields null, which the check below treats
					// like an empty list.
					String listStr = SPUtils.getInstance().getString(Constants.PROJECT_NAME_LIST, "");
					projectNamelist = new Gson().fromJson(listStr, new TypeToken<ArrayList<String>>() {
					}.getType());
					// On an empty or missing list the recycler stays hidden while the arrow stays
					// down and isShowList false, so the next click takes the closing branch.
					if (projectNamelist != null && projectNamelist.size() > 0) {
						recyclerView.setVisibility(View.VISIBLE);
						if (adapter == null) {
							adapter = new ProjectNameAdapter(projectNamelist);
							adapter.setOnItemChildClickListener(LoginActivity.this);
							recyclerView.setAdapter(adapter);
						} else {
							adapter.setNewData(projectNamelist);
							adapter.notifyDataSetChanged();
						}
					} else {
						recyclerView.setVisibility(View.GONE);
					}
				} else {
					ivProjectNameList.setImageResource(R.drawable.arrow_right_grey);
					isShowList = true;
					recyclerView.setVisibility(View.GONE);
				}
			}
		});
	}

	private void initImages() {
		ProjectImgsBean projectImg = mPresenter.getProjectImg();
		// The stored image and title are used only when a ProjectImgsBean exists and
		// Constants.IS_PRIVATE_PROJECT is set; otherwise the launcher icon is shown and the title
		// keeps its layout text.
		if (projectImg != null && Constants.IS_PRIVATE_PROJECT) {  //私有环境--使用私有图片
			// An empty stored title falls back to R.string.login_app_name.
			tvProjectTitle.setText(TextUtils.isEmpty(projectImg.getTitleName()) ? getText(R.string.login_app_name) : projectImg.getTitleName());
			iv_title.setImageBitmap(Base64.base64ToBitmap(projectImg.getLoginImage()));
		} else {  //公共环境--默认图片
			iv_title.setImageResource(R.mipmap.ic_launcher);
		}
	}

	/**
	 * Receives clicks from the six listed views; each case is chosen by view id.
	 */
	@OnClick({R.id.bt_login, R.id.tv_forget_pwd, R.id.tv_forget_project, R.id.tv_create_project, R.id.tv_user_protocol, R.id.tv_privacy_protocol})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_login://登录
				// The protocol check comes before field validation, so with the box unticked empty
				// fields are not reported.
				if (!cbProtocol.isChecked()) {
					ToastUtils.showShort("请您先同意用户协议和隐私条款");
				} else {
					if (checkStartLogin()) {
						showLoading("登录中...");
						// The presenter gets the raw field text; trimming in checkStartLogin only
						// decides whether a field counts as empty.
						mPresenter.getIPLogin(etProjectName.getText().toString(), etName.getText().toString(), etPwd.getText().toString());
					}
				}
				break;
			case R.id.tv_forget_pwd://忘记密码
				Intent forgetPwdIntent = new Intent(mContext, ForgetInfoActivity.class);
				forgetPwdIntent.putExtra(Constants.FORGET_INFO_TAG, Constants.FORGET_PWD_TAG);
				mContext.startActivity(forgetPwdIntent);
				break;
			case R.id.tv_forget_project://忘记工程
				Intent forgetProjectIntent = new Intent(mContext, ForgetInfoActivity.class);
				forgetProjectIntent.putExtra(Constants.FORGET_INFO_TAG, Constants.FORGET_PROJECT_TAG);
				mContext.startActivity(forgetProjectIntent);
				break;
			case R.id.tv_create_project://创建工程
				Intent createProjectIntent = new Intent(mContext, CreateProjectActivity.class);
				mContext.startActivity(createProjectIntent);
				break;
			case R.id.tv_user_protocol://用户使用协议
				Intent userIntent = new Intent(mContext, ProtocolActivity.class);
				// "type" is 0 for the user agreement here and 1 for the privacy terms below.
				userIntent.putExtra("type", 0);
				mContext.startActivity(userIntent);
				break;
			case R.id.tv_privacy_protocol://隐私条款
				Intent privacyIntent = new Intent(mContext, ProtocolActivity.class);
				privacyIntent.putExtra("type", 1);
				mContext.startActivity(privacyIntent);
				break;
		}

	}

	/**
	 * A field holding only spaces, such as a project name of "  ", trims to "" and fails the check
	 * with a toast.
	 */
	boolean checkStartLogin() {
		String projectName = etProjectName.getText().toString().trim();
		String name = etName.getText().toString().trim();
		String pwd = etPwd.getText().toString().trim();
		if (TextUtils.isEmpty(projectName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
			ToastUtils.showShort("请输入完整信息");
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void showErrorDialog(String msg) {
		dismissLoading();
		ToastUtils.showShort(msg);
	}

	@Override
	public void gotoMainActivity() {
		dismissLoading();
		Intent intent = new Intent(this, MainActivity.class);
		// The new activity is started with FLAG_ACTIVITY_NEW_TASK, and finish removes this screen
		// from the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and calls exitApp, printing any exception; returning true
		// stops the default back handling from also running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				finish();
				MyApplication.getInstance().exitApp();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		switch (view.getId()) {
			case R.id.iv_delete:
				// Removing and saving turns ["A","B"] with position 0 into ["B"] in memory and in
				// SPUtils; deleting the last entry stores "[]" and hides the recycler.
				projectNamelist.remove(position);
				adapter.notifyDataSetChanged();
				SPUtils.getInstance().put(Constants.PROJECT_NAME_LIST, new Gson().toJson(projectNamelist));
				if (projectNamelist == null || projectNamelist.size() == 0) {
					recyclerView.setVisibility(View.GONE);
				}
				break;
			// Picking a name fills the project field with the cursor at its end and closes the
			// drop-down with the arrow reset.
			case R.id.tv_project_name:
				String s = projectNamelist.get(position);
				etProjectName.setText(s);
				etProjectName.setSelection(etProjectName.getText().toString().length());
				recyclerView.setVisibility(View.GONE);
				ivProjectNameList.setImageResource(R.drawable.arrow_right_grey);
				isShowList = true;
				break;
		}
	}
}
