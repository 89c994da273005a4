/*
 * Shows the projects passed in the launching intent as a checkable list, lets the user pick one,
 * and opens LoginActivity with that project's name and user name. A pick can arrive through the
 * adapter's check callback or through a row click, and both paths store the chosen entry in data.
 * The isNotifyListener flag is raised around adapter redraws so that check callbacks fired during
 * a redraw are ignored. The presenter result callbacks are empty. Leaving through the back icon or
 * the back key sets result code 2000.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.ForgetInfoContract;
import com.sylafen.xzyj.mvp.model.ProjectInfo;
import com.sylafen.xzyj.mvp.model.bean.ResultBean;
import com.sylafen.xzyj.mvp.presenter.main.ForgetInfoPresenter;
import com.sylafen.xzyj.ui.main.adapter.RetrieveProjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class RetrieveActivity extends BaseActivity<ForgetInfoPresenter> implements
		ForgetInfoContract.View,
		RetrieveProjectAdapter.OnItemCheckedListener,
		BaseQuickAdapter.OnItemChildClickListener {

	@BindView(R.id.tv_project_name)
	TextView tvProjectName;
	@BindView(R.id.tv_retrieve)
	TextView tvRetrieve;
	@BindView(R.id.tv_admin_count)
	TextView tvAdmin;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * Last project picked by either selection path; while it is null, the login button opens
	 * LoginActivity with no extras.
	 */
	ProjectInfo data;
	ArrayList<ProjectInfo> listData;
	RetrieveProjectAdapter adapter;
	/**
	 * While true, onCheckedChangeListener returns at once.
	 */
	boolean isNotifyListener = false;

	@Override
	protected int getLayout() {
		return R.layout.activity_retrieve_project;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		try {
			listData = getIntent().getParcelableArrayListExtra(Constants.RETRIEVE_PROJECT_NAME);
			// A missing extra or an empty list leaves the plain title; three entries append the
			// count 3.
			if (listData != null && listData.size() > 0) {
				tvRetrieve.setText("项目列表 (" + listData.size() + "条)");
			} else {
				tvRetrieve.setText("项目列表");
			}
			// The activity is passed as the adapter's check listener, so checkbox changes reach
			// onCheckedChangeListener, and row child clicks go to onItemChildClick.
			adapter = new RetrieveProjectAdapter(listData, this);
			adapter.setOnItemChildClickListener(this);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			recyclerView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick({R.id.iv_back, R.id.btn_login})
	void onClickEvent(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				setResult(2000);
				finish();
				break;
			case R.id.btn_login:
				Intent intent = new Intent(this, LoginActivity.class);
				// Without a pick, the login screen opens with no LOGIN_TAG or prefilled names;
				// this screen is not finished and stays beneath it.
				if (data != null) {
					intent.putExtra("LOGIN_TAG", true);
					intent.putExtra(Constants.TEMP_PROJECT_NAME, data.getProjectName());
					intent.putExtra(Constants.TEMP_USER_NAME, data.getUserName());
				}
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onCheckedChangeListener(int position, boolean isChecked, ProjectInfo d) {
		if (isNotifyListener) {
			return;
		}
		// Matching is by project name, so every entry sharing that name is checked and the last of
		// them becomes data.
		if (isChecked) {
			// 单选
			for (ProjectInfo info : listData) {
				if (info.getProjectName().equals(d.getProjectName())) {
					data = info;
					info.setCheck(true);
				} else {
					info.setCheck(false);
				}
			}
		} else {
			listData.get(position).setCheck(false);
		}
		// The redraw waits 200 ms and the flag is cleared at 500 ms, so callbacks raised by
		// rebinding checkboxes in that window are dropped.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				isNotifyListener = true;
				adapter.notifyDataSetChanged();
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				isNotifyListener = false;
			}
		}, 500);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
		switch (view.getId()) {
			case R.id.rl_group:
				// Toggles the tapped row; the flag goes up before the synchronous
				// notifyDataSetChanged so the checkbox callbacks it causes are ignored until the
				// 500 ms reset.
				listData.get(position).setCheck(!listData.get(position).isCheck());
				isNotifyListener = true;
				if (listData.get(position).isCheck()) {
					// 单选
					for (ProjectInfo info : listData) {
						if (info.getProjectName().equals(listData.get(position).getProjectName())) {
							data = info;
							info.setCheck(true);
						} else {
							info.setCheck(false);
						}
					}
				}
				adapter.notifyDataSetChanged();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isNotifyListener = false;
					}
				}, 500);
				break;
		}
	}

	@Override
	public void checkMsgResult(ResultBean resultBean) {

	}

	@Override
	public void sendMsgResult(ResultBean resultBean) {

	}

	@Override
	public void requestError(String error) {

	}

	@Override
	public void retrieveProjectResult(ResultBean<List<ProjectInfo>> resultBean) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sets the same result code as the back icon; super still handles the key, so the default
		// back handling follows.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(2000);
		}
		return super.onKeyDown(keyCode, event);
	}
}
