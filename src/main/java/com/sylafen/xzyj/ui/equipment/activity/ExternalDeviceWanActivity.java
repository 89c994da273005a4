/*
 * Shows the WAN ports of an external device and returns the chosen one to the calling screen. At
 * start it reads the "deviceId" extra and, if present, asks the presenter for the list. The
 * presenter answers through displayDeviceWanList, which builds a fresh adapter. Tapping an item
 * finishes the activity with RESULT_OK and the extras "wanId" (the port number) and "wanName" (the
 * port name).
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.ExternalDeviceWanContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.DeviceWanBean;
import com.sylafen.xzyj.mvp.presenter.equipment.ExternalDeviceWanPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.SelectDeviceWanAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExternalDeviceWanActivity extends BaseActivity<ExternalDeviceWanPresenter> implements
    ExternalDeviceWanContract.View {

	@BindView(R.id.rv_device_wan)
	RecyclerView rv_device_wan;

	private SelectDeviceWanAdapter mAdapter;

	@Override
	protected int getLayout() {
		return R.layout.activity_external_device_wan;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		String deviceId = getIntent().getStringExtra("deviceId");
		// With no deviceId, no request is made and the list stays empty until the user goes back.
		if( deviceId != null ) {
			mPresenter.getExternalDeviceWanList(deviceId);
		}
	}

	@OnClick(R.id.iv_back)
	public void goBack() {
		finish();
	}

	@Override
	public void displayDeviceWanList(List<DeviceWanBean> wanBeans) {
		// A null list is handled as a failed request: a short toast is shown and whatever list was
		// already on screen stays in place.
		if( wanBeans == null ) {
			ToastUtils.showShort("网络异常！");
			return;
		}
		rv_device_wan.setLayoutManager(new LinearLayoutManager(mContext));
		if( mAdapter != null ) {
			mAdapter = null;
		}
		// Each response replaces the adapter entirely, so items from an earlier response are not
		// carried over.
		mAdapter = new SelectDeviceWanAdapter(mContext);
		// The cast expects the presenter to pass an ArrayList; any other List implementation
		// throws ClassCastException here.
		mAdapter.addDatas((ArrayList<DeviceWanBean>) wanBeans);
		rv_device_wan.setAdapter(mAdapter);
		final ExternalDeviceWanActivity activity = this;
		mAdapter.setOnItemClickListener((data) -> {
			String wanName = data.getPortName();
			int wanId = data.getPortNum();
			Intent intent = new Intent();
			intent.putExtra("wanId",wanId);
			intent.putExtra("wanName",wanName);
			activity.setResult(RESULT_OK,intent);
			activity.finish();
		});
	}
}
